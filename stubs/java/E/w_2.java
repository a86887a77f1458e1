/* Stand-in for androidx.media3.common.MediaItem.ClippingConfiguration.Builder under R8's renamed name (no clipping); extractor code also passes it where media3 has a PositionHolder. */
package E;

public final class w_2 {
}
