/* Stand-in for a library countdown signal under the readable alias app.concurrent.CountdownLatch: DispatchTask kind 21 counts
   it down under lock; reaching zero signals, going below zero leaves failure set. No app job reaches it. */
package app.concurrent;

public final class CountdownLatch {
    public final Object lock = new Object();
    public long count;
    public boolean done;
    public Throwable failure;

    // Marks the count reached and wakes anyone waiting on the lock.
    public void signal() {
        synchronized (lock) {
            done = true;
            lock.notifyAll();
        }
    }
}
