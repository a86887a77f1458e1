/*
 * Runnable that passes a captured index and millisecond time to AdManager.updateCountdown when it
 * runs.
 */
package app.ui;

public final class DelayedSeekTask implements Runnable {
    public final AdManager owner;
    public final long timeMillis;
    public final int index;

    public DelayedSeekTask(AdManager owner, long timeMillis, int index) {
        this.owner = owner;
        this.timeMillis = timeMillis;
        this.index = index;
    }

    @Override
    public final void run() {
        long j = timeMillis;
        int i = index;
        owner.updateCountdown(i, j);
    }
}
