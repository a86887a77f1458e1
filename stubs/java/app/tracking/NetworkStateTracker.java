/* Stand-in for media3's DefaultBandwidthMeter under the readable alias app.tracking.NetworkStateTracker: the state DispatchTask kind 0
   updates when the network type changes. This stand-in keeps one initial estimate for every network type and keeps the last
   sample instead of telling listeners. No app job reaches it. */
package app.tracking;

import android.content.Context;

public final class NetworkStateTracker {
    // media3's default initial bitrate estimate, in bits per second.
    public static final long DEFAULT_ESTIMATE = 1_000_000L;

    public Context context;
    public int lastType;
    public boolean forceRefresh;
    public String countryCode;
    public long currentKind;
    public int sampleCount;
    public long lastSampleTime;
    public long pendingBytes;
    public long pendingRx;
    public long pendingTx;
    public final ResponseCache cache = new ResponseCache();
    public int lastElapsedMs;
    public long lastBytes;
    public long lastEstimate;

    // The initial estimate for a network type.
    public long kindFor(int networkType) {
        return DEFAULT_ESTIMATE;
    }

    // One bandwidth sample: the time since the previous one, the bytes moved and the estimate.
    public void record(int elapsedMs, long bytes, long estimate) {
        lastElapsedMs = elapsedMs;
        lastBytes = bytes;
        lastEstimate = estimate;
    }
}
