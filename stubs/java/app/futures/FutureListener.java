/* Stand-in for androidx.concurrent.futures.AbstractResolvableFuture.Listener under the renamed name app.futures.FutureListener. */
package app.futures;

public final class FutureListener {
    public final Runnable task;
    public final java.util.concurrent.Executor executor;
    public FutureListener next;

    public FutureListener(Runnable task, java.util.concurrent.Executor executor) {
        this.task = task;
        this.executor = executor;
    }
}
