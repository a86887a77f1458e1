/*
 * Stand-in for Play services' Task under the readable name app.tasks.TaskImpl: completes once with a result, a
 * failure or cancellation; listeners queue in listeners and run after flushIfComplete. w1.n_2 extends it.
 */
package app.tasks;

import java.util.concurrent.Executor;

import app.series.TaskExecutor;

public class TaskImpl {
    public final Object lock = new Object();
    public final TaskExecutor listeners = new TaskExecutor();
    public boolean complete;
    public boolean canceled;
    private Object result;
    private Exception exception;

    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && !canceled && exception == null;
        }
    }

    public Object getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (exception != null) {
                throw new IllegalStateException(exception);
            }
            return result;
        }
    }

    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    public TaskImpl addFailureListener(Executor executor, Object listener) {
        listeners.enqueue(new ListenerEntry(executor, listener));
        flushIfComplete();
        return this;
    }

    public void setResult(Object value) {
        synchronized (lock) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
        }
        flushIfComplete();
    }

    /** Sets the failure unless the task already finished; false then. */
    public boolean trySetException(Exception error) {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            exception = error;
        }
        flushIfComplete();
        return true;
    }

    public void flushIfComplete() {
        synchronized (lock) {
            if (!complete) {
                return;
            }
        }
        for (ListenerEntry entry : listeners.drain()) {
            entry.deliver(this);
        }
    }
}
