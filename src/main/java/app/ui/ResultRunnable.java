/*
 * Runnable passed between background and main threads, with kind selecting one of ten handlers.
 * Every handler except kind 1 compares token with a generation counter on its target (requestId,
 * generation or focusGeneration) and drops stale results. Kind 1 runs an Action and posts either a
 * kind 2 ResultRunnable or a PostedTask error to the ConnectionHolder's handler. The other kinds
 * deliver results to callbacks, fill the avatar caches, switch tabs, or park results in the
 * activity until it resumes.
 */
package app.ui;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import app.sync.ArrayUtils;
import app.sync.ListUtils;
import app.core.Results;
import app.functions.Action;
import app.functions.ResultCallback;
import kotlin.jvm.internal.Intrinsics;
import app.series.AuthException;
import app.series.DynamicTab;
import app.series.LoadException;
import app.tasks.PostedTask;

import com.lordavio.tv.MainActivity;
import com.lordavio.tv.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public final class ResultRunnable implements Runnable {
  public final int kind;
  public final Object target;
  public final int token;
  public final Object value;
  public final Object callback;

  /** Runs [task] and posts its result or failure to [holder]'s handler. */
  public ResultRunnable(Action task, ConnectionHolder holder, int generation, ResultCallback onResult) {
    this.kind = 1;
    this.target = task;
    this.value = holder;
    this.token = generation;
    this.callback = onResult;
  }

  /**
   * General form: value and callback are stored exactly as given; their types depend on kind.
   */
  public ResultRunnable(Object owner, int generation, Object value, Object callback, int kind) {
    this.kind = kind;
    this.target = owner;
    this.token = generation;
    this.value = value;
    this.callback = callback;
  }

  /**
   * Argument order is swapped here: first goes to callback and second to value. The boolean only
   * selects this overload.
   */
  public ResultRunnable(Object owner, int generation, Object first, Object second, int kind, boolean flag) {
    this.kind = kind;
    this.target = owner;
    this.token = generation;
    this.callback = first;
    this.value = second;
  }

  @Override
  public void run() {
    switch (kind) {
      case 0: {
        DetailHost host = (DetailHost) this.target;
        int generation = this.token;
        Object result = this.value;
        ResultCallback successCallback = (ResultCallback) this.callback;

        // A frozen host or an older requestId drops the result silently and leaves busy unchanged.
        boolean stale = host.frozen;
        if (!stale && generation == host.requestId) {
          host.busy = false;
          // A null exception means success; the result then goes to the callback with the status
          // line hidden (8 is View.GONE).
          Throwable failure = Results.exceptionOf(result);
          if (failure == null) {
            View statusView = host.statusText;
            if (statusView == null) {
              Intrinsics.throwUninitializedPropertyAccessException("status");
              throw null;
            }
            statusView.setVisibility(8);
            successCallback.accept(result);
            return;
          }
          // Picks the error message by failure type.
          int errorResId;
          // Example: an IllegalArgumentException shows the check-input message; a failure of a
          // type not listed shows the generic request-failed message.
          if (failure instanceof LoadException) {
            errorResId = R.string.account_verification_needed;
          } else if (failure instanceof AuthException) {
            errorResId = R.string.account_session_expired;
          } else if (failure instanceof IllegalArgumentException) {
            errorResId = R.string.account_check_input;
          } else {
            errorResId = R.string.account_request_failed;
          }
          host.showStatus(host.resString(errorResId));
        }
        return;
      }
      case 1: {
        Action task = (Action) this.target;
        ConnectionHolder holder = (ConnectionHolder) this.value;
        Handler handler = holder.handler;
        int generation = this.token;
        ResultCallback loginCallback = (ResultCallback) this.callback;
        try {
          Object result = task.call();
          ResultRunnable successRunnable =
              new ResultRunnable(holder, generation, loginCallback, result, 2, false);
          handler.post(successRunnable);
        } catch (Exception error) {
          // Any exception from the task is posted to the same handler as a PostedTask, so failures
          // also reach the main thread.
          PostedTask wrappedError = new PostedTask(generation, 1, holder, error);
          handler.post(wrappedError);
        }
        return;
      }
      case 2: {
        ConnectionHolder holder = (ConnectionHolder) this.target;
        int me = this.token;
        ResultCallback loginCallback = (ResultCallback) this.callback;
        Object result = this.value;
        // Dropped when the holder is inactive or a newer request has advanced its generation.
        if (!holder.active || holder.generation != me) {
          return;
        }
        holder.loading = false;
        holder.retrying = false;
        loginCallback.accept(result);
        // refresh runs after the callback, so it sees the state the callback left.
        holder.refresh();
        return;
      }
      case 3: {
        AvatarLoader loader = (AvatarLoader) this.target;
        int me = this.token;
        String url = (String) this.value;
        Bitmap result = (Bitmap) this.callback;

        // A stale bitmap is recycled at once, since nothing else will use it.
        if (loader.disabled || me != loader.generation) {
          if (result != null) result.recycle();
          return;
        }
        loader.pending.remove(url);
        // A failed URL gets a retry time 30 seconds ahead; the oldest entry is dropped once more
        // than 128 are kept.
        if (result != null) {
          loader.bitmapCache.put(url, result);
        } else {
          loader.retryAfter.put(url, SystemClock.elapsedRealtime() + 30_000L);
          // Example: putting a 129th URL removes the first key in the map's iteration order,
          // bringing it back to 128.
          if (loader.retryAfter.size() > 128) {
            LinkedHashMap trim = loader.retryAfter;
            Set keys = trim.keySet();
            trim.remove(ListUtils.first(keys));
          }
        }
        // Called after both success and failure, so waiting views redraw either way.
        loader.onStale.call();
        return;
      }
      case 4: {
        SearchPanel pres = (SearchPanel) this.target;
        int me = this.token;
        ResultCallback usingCache = (ResultCallback) this.callback;
        Object result = this.value;
        // Dropped if the panel is closed, detached or has started a newer request; loading is
        // cleared only for the current request.
        if (pres.closed || pres.detached || me != pres.generation) {
          return;
        }
        pres.loading = false;
        usingCache.accept(result);
        return;
      }
      case 5: {
        SearchPanel pres = (SearchPanel) this.target;
        int me = this.token;
        ResultCallback onError = (ResultCallback) this.callback;
        Exception failure = (Exception) this.value;
        if (pres.closed || pres.detached || me != pres.generation) {
          return;
        }
        pres.loading = false;
        onError.accept(failure);
        return;
      }
      case 6: {
        MainActivity activity = (MainActivity) this.target;
        int caller = this.token;
        TextView category = (TextView) this.value;
        TabKind settings = (TabKind) this.callback;
        if (activity.focusGeneration != caller) {
          return;
        }
        // Switches only on the catalog screen while the label still has focus and another tab is
        // selected, so moving focus before this runs cancels the switch.
        if (Intrinsics.areEqual(activity.currentScreen, "catalog") && category.hasFocus() && settings != activity.currentTab) {
          MainActivity.switchTab(activity, settings, 2);
        }
        return;
      }
      case 7: {
        MainActivity activity = (MainActivity) this.target;
        int caller = this.token;
        TextView section = (TextView) this.callback;
        Object alternative = this.value;
        if (activity.focusGeneration != caller) return;
        if (!ArrayUtils.listOf(new String[]{"catalog", "h5"}).contains(activity.currentScreen)) {
          return;
        }
        if (!section.hasFocus()) return;

        // A SettingsKind is resolved through tabsBySetting first; ErrorReporter.tabFor supplies
        // the tab when the map has no entry.
        if (alternative instanceof SettingsKind) {
          SettingsKind settingsKind = (SettingsKind) alternative;

          TabKind mapped =
              (TabKind) activity.tabsBySetting.get(settingsKind);
          if (mapped == null) {
            ErrorReporter reporter = TabKind.companion;
            reporter.getClass();
            mapped = ErrorReporter.tabFor(settingsKind);
          }

          TabKind fallback = mapped;
          MainActivity.switchTab(activity, fallback, 4);
          return;
        }
        if (alternative instanceof Destination) {
          Destination dest = (Destination) alternative;
          List tabsList = activity.getAppComponent().tabs();
          Object match = null;
          // Finds the first DynamicTab whose id equals destinationId; when none matches, nothing
          // opens.
          for (Object tab : tabsList) {
            if (((DynamicTab) tab).id.equals(dest.destinationId)) {
              match = tab;
              break;
            }
          }
          DynamicTab dynamicTab = (DynamicTab) match;
          if (dynamicTab != null) {
            activity.openDynamicTab(dynamicTab, true);
          }
        }
        return;
      }
      case 8: {
        MainActivity activity = (MainActivity) this.target;
        int caller = this.token;
        ResultCallback reloadTask = (ResultCallback) this.callback;
        Object success = this.value;
        // release is built up front: it runs at once for a destroyed activity or stale caller, and
        // is handed to the PendingResult when delivery is deferred.
        ResumePosition release = new ResumePosition(1, success);
        if (!activity.isDestroyed() && activity.focusGeneration == caller) {
          // While the activity is not resumed, the result is parked in pendingResult. Any earlier
          // pending result is replaced after its onDiscard runs.
          if (!activity.resumed) {
            PendingResult old = activity.pendingResult;
            if (old != null) old.onDiscard.call();
            activity.pendingResult = new PendingResult(new ActionTask(12, reloadTask, success), release);
            return;
          } else {
            reloadTask.accept(success);
          }
        } else {
          release.call();
        }
        return;
      }
      // Error counterpart of kind 8; a stale or destroyed caller drops the error with nothing to
      // release.
      default: {
        MainActivity activity = (MainActivity) this.target;
        int caller = this.token;
        ResultCallback reloadTask = (ResultCallback) this.callback;
        Exception error = (Exception) this.value;

        if (!activity.isDestroyed() && activity.focusGeneration == caller) {
          if (!activity.resumed) {
            // Deferred until resume. As with kind 8, an existing pendingResult is discarded
            // first.
            PendingResult old = activity.pendingResult;
            if (old != null) old.onDiscard.call();
            PendingResult stored = new PendingResult(new ActionTask(11, reloadTask, error), new ImpressionIdFormatter(0));
            activity.pendingResult = stored;
          } else {
            reloadTask.accept(error);
          }
        }
        return;
      }
    }
  }
}
