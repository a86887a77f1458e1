/*
 * Stand-in for Play services' Task under R8's renamed name w1.n_2: completes once with a result (j, h) or a failure;
 * f isSuccessful, e getResult, d() getException, d canceled; a adds a listener, b and c chain a task that completes
 * with this one's outcome (the continuations are library internals no app job runs); b is the listener queue.
 */
package w1;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class n_2 {
    /** The listener queue; c enqueues an entry. */
    public final class Queue {
        private final List<k_2> entries = new ArrayList<>();

        public void c(k_2 entry) {
            synchronized (lock) {
                entries.add(entry);
            }
        }
    }

    public final Queue b = new Queue();
    public boolean d;

    private final Object lock = new Object();
    private boolean complete;
    private Object result;
    private Exception error;

    public boolean f() {
        synchronized (lock) {
            return complete && !d && error == null;
        }
    }

    public Object e() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (error != null) {
                throw new IllegalStateException(error);
            }
            return result;
        }
    }

    public Exception d() {
        synchronized (lock) {
            return error;
        }
    }

    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    public void j(Object value) {
        synchronized (lock) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
        }
        l();
    }

    public void h(Object value) {
        j(value);
    }

    void fail(Exception failure) {
        synchronized (lock) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            error = failure;
        }
        l();
    }

    public n_2 a(Executor executor, Object listener) {
        b.c(new k_2(executor, listener));
        l();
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
                next.fail(task.d() != null ? task.d() : new IllegalStateException("Task was canceled"));
            }
        });
        return next;
    }

    /** Delivers the queued listeners once the task is complete. */
    public void l() {
        List<k_2> ready;
        synchronized (lock) {
            if (!complete || b.entries.isEmpty()) {
                return;
            }
            ready = new ArrayList<>(b.entries);
            b.entries.clear();
        }
        for (k_2 entry : ready) {
            entry.deliver(this);
        }
    }
}
