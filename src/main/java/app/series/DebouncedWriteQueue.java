/*
 * Debounces writes: enqueueAll merges key/value snapshots into one pending map and starts a
 * delayed flush, and flush hands that batch to the writer on a single scheduled thread. A failed
 * batch is put back and retried after one second, up to two retries in a row. close cancels the
 * timer, queues a final drain and shuts the executor down, after which enqueueAll and
 * scheduleWriter throw. All state is guarded by the instance monitor.
 */
package app.series;

import app.dispatch.DispatchRunnable;
import app.dispatch2.NamedThreadFactory;
import app.sync.MapUtils;
import com.google.ads.interactivemedia.v3.impl.u_2;
import functions.Action;
import functions.ResultCallback;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import result.Failure;

public final class DebouncedWriteQueue {

  public final long delayMs;
  public final ResultCallback writer;
  public final Action onPersisted;

  public final ScheduledExecutorService executor;
  /**
   * Newest value per key waiting to be written; insertion order is kept.
   */
  public final LinkedHashMap pending;
  /**
   * The one pending flush timer, or null; the code schedules a new flush only when this is null.
   */
  public ScheduledFuture scheduled;
  public boolean closed;
  /**
   * Failed writes in a row; reset to 0 by a success.
   */
  public int failures;

  public DebouncedWriteQueue(String name, long delayMs, ResultCallback writer, Action onPersisted) {
    this.delayMs = delayMs;
    this.writer = writer;
    this.onPersisted = onPersisted;
    this.executor = Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory(name, 2));
    this.pending = new LinkedHashMap();
  }

  /**
   * Drops any pending flush timer and runs the given callback on the queue's thread, after any
   * task already queued there.
   */
  public final synchronized void scheduleWriter(ResultCallback call) {
    if (this.closed) {
      throw new IllegalStateException("Persistence queue is closed");
    }
    ScheduledFuture future = this.scheduled;
    if (future != null) {
      future.cancel(false);
    }
    this.scheduled = null;
    this.executor.execute(new DispatchRunnable(19, this, call));
  }

  /**
   * shutdown still lets the already submitted final drain run; later schedule calls are rejected.
   */
  public final synchronized void close() {
    if (this.closed) {
      return;
    }
    this.closed = true;
    ScheduledFuture future = this.scheduled;
    if (future != null) {
      future.cancel(false);
    }
    this.scheduled = null;
    PersistenceFlushTask task = new PersistenceFlushTask(this, 0);
    this.executor.execute(task);
    this.executor.shutdown();
  }

  /**
   * The batch is taken and cleared under the lock, and the writer is called outside it, so
   * enqueueAll can add entries while a write is in progress.
   */
  public final void flush() {
    Map map;
    synchronized (this) {
      this.scheduled = null;
      map = MapUtils.toMutableMap(this.pending);
      this.pending.clear();
    }
    if (map.isEmpty()) {
      return;
    }
    Object result;
    try {
      result = Boolean.valueOf(((Boolean) this.writer.apply(map)).booleanValue());
    } catch (Throwable th) {
      // A thrown exception becomes a failure value, which is then treated as an unsuccessful
      // write.
      result = u_2.f(th);
    }

    boolean z = result instanceof Failure;
    Boolean defaultValue = Boolean.FALSE;
    if (z) {
      result = defaultValue;
    }

    boolean isSuccess = ((Boolean) result).booleanValue();
    synchronized (this) {
      if (isSuccess) {
        this.failures = 0;
        // onPersisted runs after each successful write, while the lock is held.
        this.onPersisted.get();
      } else {
        // Put the failed entries back unless newer values arrived meanwhile.
        for (Object entry : map.entrySet()) {
          Object key = ((Map.Entry) entry).getKey();
          Object value = ((Map.Entry) entry).getValue();
          // A key that was enqueued again during the write keeps its newer value; only keys not
          // seen again get the old value back.
          if (!this.pending.containsKey(key)) {
            this.pending.put(key, value);
          }
        }
        this.failures++;
        // First failure: failures = 1, retry in 1000 ms. Second: 2, retry again. Third: 3, no
        // retry, so the entries wait until the next enqueueAll or flushNow starts a flush.
        if (!this.closed && this.failures <= 2 && this.scheduled == null) {
          PersistenceFlushTask task = new PersistenceFlushTask(this, 1);
          long delay = 1000L;
          TimeUnit unit = TimeUnit.MILLISECONDS;
          this.scheduled = this.executor.schedule(task, delay, unit);
        }
      }
    }
  }

  /**
   * Swaps any pending timer for a zero-delay flush; does nothing when closed or when nothing is
   * pending.
   */
  public final synchronized void flushNow() {
    if (this.closed || this.pending.isEmpty()) {
      return;
    }
    ScheduledFuture future = this.scheduled;
    if (future != null) {
      future.cancel(false);
    }
    PersistenceFlushTask task = new PersistenceFlushTask(this, 1);
    long delay = 0L;
    TimeUnit unit = TimeUnit.MILLISECONDS;
    this.scheduled = this.executor.schedule(task, delay, unit);
  }

  /**
   * putAll overwrites earlier values for the same keys. A timer already running is not pushed
   * back, so a burst of calls is written together at most delayMs after the first one.
   */
  public final synchronized void enqueueAll(Map snapshots) {
    if (this.closed) {
      throw new IllegalStateException("Persistence queue is closed");
    }
    this.pending.putAll(snapshots);
    if (this.scheduled == null) {
      PersistenceFlushTask task = new PersistenceFlushTask(this, 1);
      long delay = this.delayMs;
      TimeUnit unit = TimeUnit.MILLISECONDS;
      this.scheduled = this.executor.schedule(task, delay, unit);
    }
  }
}
