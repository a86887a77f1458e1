/* Stand-in for androidx.media3.common.MediaItem.LiveConfiguration under R8's renamed name (defaults only). */
package E;

public final class A_2 {
    public A_2(z_2 builder) {
    }
}
