/* Stand-in for androidx.media3.common.util.ConditionVariable under R8's renamed name: open() releases, a() waits uninterruptibly. */
package H;

public final class f_2 {
    private boolean isOpen;

    public synchronized boolean open() {
        if (isOpen) {
            return false;
        }
        isOpen = true;
        notifyAll();
        return true;
    }

    /** blockUninterruptible(): an interrupt is kept for the caller. */
    public synchronized void a() {
        boolean interrupted = false;
        while (!isOpen) {
            try {
                wait();
            } catch (InterruptedException e) {
                interrupted = true;
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }
}
