/* Stand-in for androidx.media3.exoplayer.drm.DrmSessionEventListener.EventDispatcher under R8's renamed name. */
package O;

public final class e_2 {
}
