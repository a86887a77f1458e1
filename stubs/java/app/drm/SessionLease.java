/* Stand-in for androidx.media3.exoplayer.drm.DrmSession under a readable alias: release with the dispatcher it was acquired with. */
package app.drm;

public interface SessionLease {
    void release(Object eventDispatcher);
}
