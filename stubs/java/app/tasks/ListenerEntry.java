/* Stand-in for Play services' listener entry under the readable name app.tasks.ListenerEntry: a listener and its executor. w1.k_2 extends it. */
package app.tasks;

import java.util.concurrent.Executor;

public class ListenerEntry {
    public final Executor executor;
    public final Object listener;

    public ListenerEntry(Executor executor, Object listener) {
        this.executor = executor;
        this.listener = listener;
    }

    // Completion listeners hear every outcome, success listeners results, failure listeners failures, cancel listeners cancellation.
    void deliver(TaskImpl task) {
        if (listener instanceof w1.c_2) {
            executor.execute(() -> ((w1.c_2) listener).m((w1.n_2) task));
        } else if (task.canceled) {
            if (listener instanceof CanceledListener) {
                executor.execute(((CanceledListener) listener)::onCanceled);
            }
        } else if (task.isSuccessful()) {
            if (listener instanceof SuccessListener) {
                Object result = task.getResult();
                executor.execute(() -> ((SuccessListener) listener).onSuccess(result));
            }
        } else if (listener instanceof w1.d_2) {
            Exception error = task.getException();
            executor.execute(() -> ((w1.d_2) listener).k(error));
        }
    }
}
