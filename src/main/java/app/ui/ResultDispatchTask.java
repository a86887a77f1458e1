/*
 * Runnable posted after a transport failure of a creative download. It advances the LoadController
 * to the next pending task only when both the request id and the loader slot id still match the
 * captured values. A stale attempt does nothing, leaving any newer request undisturbed.
 */
package app.ui;

import app.dispatch2.LoadController;
import app.function.Action;
import app.function.ResultCallback;
import app.ref.LoadSlot;
import java.util.List;

public final class ResultDispatchTask implements Runnable {
    public final int requestId;
    public final LoadController state;
    public final int slot;
    public final LoadSlot loader;
    public final long deadlineMillis;
    public final Action action;
    public final List pendingTasks;
    public final ResultCallback callback;

    public ResultDispatchTask(int requestId, LoadController state, int slot, LoadSlot loader, long deadlineMillis, Action action, List pendingTasks, ResultCallback callback) {
        this.requestId = requestId;
        this.state = state;
        this.slot = slot;
        this.loader = loader;
        this.deadlineMillis = deadlineMillis;
        this.action = action;
        this.pendingTasks = pendingTasks;
        this.callback = callback;
    }

    @Override
    public final void run() {
        if (requestId == state.currentRequestId && slot == loader.id) {
            LoadController.dispatch(requestId, state, loader, deadlineMillis, action, pendingTasks, callback);
        }
    }
}
