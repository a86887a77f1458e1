/* Stand-in for Play services' completion-listener entry under R8's renamed name w1.k_2: the listener and its executor. */
package w1;

import java.util.concurrent.Executor;

public final class k_2 {
    public final Executor a;
    public final Object b;

    public k_2(Executor executor, Object listener) {
        this.a = executor;
        this.b = listener;
    }

    // Runs the listener for a finished task: completion listeners always, failure listeners on failure.
    void deliver(n_2 task) {
        if (b instanceof c_2) {
            a.execute(() -> ((c_2) b).m(task));
        } else if (b instanceof d_2 && task.d() != null) {
            Exception error = task.d();
            a.execute(() -> ((d_2) b).k(error));
        }
    }
}
