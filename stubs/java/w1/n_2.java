/*
 * Stand-in for Play services' Task under R8's renamed name w1.n_2: an app.tasks.TaskImpl under R8's member names.
 * f isSuccessful, e getResult, d() getException, d canceled; j and h set the result; a adds a listener, b and c chain
 * a task that completes with this one's outcome (the continuations are library internals no app job runs); b is the
 * listener queue and l delivers it.
 */
package w1;

import java.util.concurrent.Executor;

public final class n_2 extends app.tasks.TaskImpl {
    /** The listener queue; c enqueues an entry. */
    public final class Queue {
        public void c(k_2 entry) {
            listeners.enqueue(entry);
        }
    }

    public final Queue b = new Queue();
    public boolean d;

    public boolean f() {
        return isSuccessful();
    }

    public Object e() {
        return getResult();
    }

    public Exception d() {
        return getException();
    }

    public void j(Object value) {
        setResult(value);
    }

    public void h(Object value) {
        setResult(value);
    }

    public n_2 a(Executor executor, Object listener) {
        addFailureListener(executor, listener);
        return this;
    }

    public n_2 b(Executor executor, Object continuation) {
        return follow(executor);
    }

    public n_2 c(Executor executor, Object continuation) {
        return follow(executor);
    }

    private n_2 follow(Executor executor) {
        n_2 next = new n_2();
        a(executor, (c_2) task -> {
            if (task.f()) {
                next.j(task.e());
            } else {
                next.trySetException(task.d() != null ? task.d() : new IllegalStateException("Task was canceled"));
            }
        });
        return next;
    }

    public void l() {
        flushIfComplete();
    }
}
