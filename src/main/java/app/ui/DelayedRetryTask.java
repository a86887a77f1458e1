/*
 * Runnable that runs when a retry delay ends and either hands a flush to a DeviceLinkSync's
 * executor or asks it to schedule another retry. It acts only while the owner is not disposed and
 * is still on the generation captured at construction, so a task left over from an earlier
 * generation does nothing.
 */
package app.ui;

public final class DelayedRetryTask implements Runnable {
    public final DeviceLinkSync owner;
    public final long generation;
    public final String label;
    public final Long pendingValue;
    public final HttpResponseCallback task;
    public final boolean force;

    public DelayedRetryTask(long j, HttpResponseCallback synchronousTask, DeviceLinkSync deviceLinkSync, Long l, String str, boolean z) {
        this.owner = deviceLinkSync;
        this.generation = j;
        this.force = z;
        this.pendingValue = l;
        this.task = synchronousTask;
        this.label = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        DeviceLinkSync deviceLinkSync = this.owner;
        if (!deviceLinkSync.disposed && this.generation == deviceLinkSync.generation) {
            deviceLinkSync.currentCall = null;
            boolean z = this.force;
            Long l = this.pendingValue;
            // Only a forced run or a pending value leads to a flush; with neither, control goes
            // back to the owner's retry scheduling.
            if (z || l != null) {
                deviceLinkSync.inFlight = true;
                deviceLinkSync.executor.execute(new QueueFlushTask(this.generation, this.task, deviceLinkSync, l, this.label, z));
            } else {
                deviceLinkSync.scheduleRetry();
            }
        }
    }
}
