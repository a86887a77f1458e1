/* Stand-in for androidx.media3.common.MediaItem.LiveConfiguration.Builder under R8's renamed name (defaults only). */
package E;

public final class z_2 {
}
