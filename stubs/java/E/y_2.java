/* Stand-in for androidx.media3.common.MediaItem.ClippingProperties under R8's renamed name: built from the (empty) clipping builder. */
package E;

public final class y_2 {
    public y_2(w_2 builder) {
    }
}
