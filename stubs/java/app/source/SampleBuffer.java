/* Stand-in for androidx.media3.exoplayer.source.SampleQueue under a readable alias: its DRM session, event dispatcher and format. */
package app.source;

public final class SampleBuffer {
    public app.drm.SessionLease session;
    public Object eventDispatcher;
    public Object format;

    /** reset(resetUpstreamFormat): drops the queued samples (the plain player queues none). */
    public void reset(boolean resetUpstreamFormat) {
        if (resetUpstreamFormat) {
            format = null;
        }
    }
}
