/*
 * Runs actions under a cancellable scope that is published in a thread-local slot, so code inside
 * an action can find the scope it runs in. execute puts this scope into the slot, refuses to start
 * once the scope is cancelled, and puts the caller's earlier scope back however the action ends.
 * cancel marks the scope and hands its queued pending entries to TaskDispatcher.
 */
package app.series;

import app.sync.ListUtils;
import functions.Action;
import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.List;

public final class CancelableScope {

  public static final ThreadLocal currentScope = new ThreadLocal();
  public static final ThreadLocal currentRequest = new ThreadLocal();
  // The same scope slot under the name most callers read.
  public static final ThreadLocal current = currentScope;
  public boolean cancelled;

  public final LinkedHashSet pending = new LinkedHashSet();

  /**
   * The pending entries are copied and cleared under the lock, then run outside it, so they do not
   * hold the scope's monitor while running.
   */
  public final void cancel() {
    List list;
    synchronized (this) {
      this.cancelled = true;
      list = ListUtils.toList(this.pending);
      this.pending.clear();
    }
    TaskDispatcher.executeAll(list);
  }

  public final Object execute(Action action) {
    ThreadLocal threadLocal = currentScope;
    CancelableScope scope = (CancelableScope) threadLocal.get();
    threadLocal.set(this);
    try {
      synchronized (this) {
        if (this.cancelled) {
          // Thrown inside the try, so the catch still puts the earlier scope back before
          // rethrowing.
          throw new IOException("请求已取消");
        }
      }
      Object result = action.get();
      if (scope == null) {
          threadLocal.remove();
      } else {
          threadLocal.set(scope);
      }
      return result;
    } catch (Throwable e) {
      if (scope == null) {
          threadLocal.remove();
      } else {
          threadLocal.set(scope);
      }
      throw sneakyThrow(e);
    }
  }

  // Rethrows any exception, checked or not, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
