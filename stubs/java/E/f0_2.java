/* Stand-in for androidx.media3.common.MediaItem.DrmConfiguration.Builder under R8's renamed name: built and dropped by the callers. */
package E;

public final class f0_2 {
}
