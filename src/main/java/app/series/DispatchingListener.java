package app.series;

import android.os.Handler;

import app.tasks.CanceledListener;
import app.tasks.SuccessListener;
import app.tasks.TaskSource;
import app.tokens.TokenSource;

import java.util.concurrent.CancellationException;

/**
 * Completes a timed copy of a Play services task (AppUtils' withTimeout) when the original task
 * completes first: the pending timeout on handler is dropped and the outcome handed on. When the
 * timeout has already failed the copy, a late outcome changes nothing.
 */
public final class DispatchingListener implements SuccessListener, w1.d_2, CanceledListener {
    public final Handler handler;
    public final TaskSource target;
    public final TokenSource token;

    /** kind is the merged lambda class's case number (21 for this listener); only one case exists here. */
    public DispatchingListener(Handler handler, TaskSource target, TokenSource token, int kind) {
        this.handler = handler;
        this.target = target;
        this.token = token;
    }

    @Override
    public void onSuccess(Object result) {
        handler.removeCallbacksAndMessages(null);
        synchronized (target.task.lock) {
            if (target.task.complete) {
                return;
            }
        }
        try {
            target.task.setResult(result);
        } catch (IllegalStateException alreadyComplete) {
            // The timeout won the race between the check and the set.
        }
    }

    @Override
    public void k(Exception error) {
        handler.removeCallbacksAndMessages(null);
        target.task.trySetException(error);
    }

    @Override
    public void onCanceled() {
        handler.removeCallbacksAndMessages(null);
        token.cancel();
        target.task.trySetException(new CancellationException("Task was canceled"));
    }
}
