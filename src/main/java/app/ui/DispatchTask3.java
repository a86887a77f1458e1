/*
 * Runnable whose mode picks one of three jobs on its payload, each guarded by a timestamp or
 * generation value. Mode 0 reads the first queued entry from a DeviceLinkSync's state under its
 * lock and posts it, or the caught error, to a DeviceRegisterTask. Mode 1 ends an AdManager's ad
 * if the request is still current and the ad has not started. Any other mode runs a WriteSlot's
 * pending write if the generation still matches, resetting the slot first.
 */
package app.ui;

import app.series.WriteSlot;
import org.json.JSONObject;

public final class DispatchTask3 implements Runnable {
    public final int mode;
    public final long timestamp;
    public final Object payload;

    /**
     * This form always sets mode 1, the AdManager check.
     */
    public DispatchTask3(long j, AdManager adManager) {
        this.mode = 1;
        this.timestamp = j;
        this.payload = adManager;
    }

    public DispatchTask3(Object obj, long j, int i) {
        this.mode = i;
        this.payload = obj;
        this.timestamp = j;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                DeviceLinkSync store = (DeviceLinkSync) payload;
                long j = timestamp;
                Object json;
                try {
                    synchronized (DeviceLinkSync.LOCK) {
                        // optJSONObject yields null for an empty queue or a non-object first
                        // entry, so json becomes null; a missing queue array makes getJSONArray
                        // throw, which the catch captures.
                        JSONObject first = ((JSONObject) store.loadState().h).getJSONArray("queue").optJSONObject(0);
                        json = first != null ? first.toString() : null;
                    }
                } catch (Throwable e) {
                    json = com.google.ads.interactivemedia.v3.impl.u_2.f(e);
                }
                store.handler.post(new DeviceRegisterTask(store, j, json, 0));
                break;
            case 1:
                long j2 = timestamp;
                AdManager manager = (AdManager) payload;
                if (j2 == manager.requestId && manager.startTime == 0L) {
                    manager.completeAd(false);
                }
                break;
            default:
                WriteSlot writeSlot = (WriteSlot) payload;
                long j3 = timestamp;
                if (writeSlot.generation == j3) {
                    ActionTask pendingWrite = writeSlot.current;
                    if (pendingWrite != null) {
                        writeSlot.reset();
                        pendingWrite.call();
                    }
                }
                break;
        }
    }
}
