/* Stand-in for concurrent-futures' aggregate counter (a future that completes when its pending count reaches zero) under the
   code's name app.concurrent.CountdownLatch: DispatchTask 21 counts it down under lock; signal() completes it. */
package app.concurrent;

public class CountdownLatch {
    public final Object lock = new Object();
    public boolean done;
    public long count;
    public Throwable failure;

    /** The count reached zero: done, and waiters wake. */
    public void signal() {
        synchronized (lock) {
            done = true;
            lock.notifyAll();
        }
    }
}
