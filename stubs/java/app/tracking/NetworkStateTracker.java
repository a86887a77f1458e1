/* Stand-in for media3's DefaultBandwidthMeter under the code's name app.tracking.NetworkStateTracker: the fields DispatchTask 0
   updates when the network type changes. Estimates are one flat initial bitrate; the stand-in player streams nothing adaptive. */
package app.tracking;

import android.content.Context;

public class NetworkStateTracker {
    public static final long INITIAL_BITRATE = 1_000_000L;
    public Context context;
    public int lastType;
    public boolean forceRefresh;
    public String countryCode;
    public long currentKind = INITIAL_BITRATE;
    public int sampleCount;
    public long lastSampleTime;
    public long pendingBytes;
    public long pendingRx;
    public long pendingTx;
    public final ResponseCache cache = new ResponseCache();

    /** The initial bitrate estimate for a network type. */
    public long kindFor(int networkType) {
        return INITIAL_BITRATE;
    }

    /** A bandwidth sample: elapsed ms, bytes moved, the estimate at the time. */
    public void record(int elapsedMs, long bytes, long estimate) {
        sampleCount++;
    }
}
