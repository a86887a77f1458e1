/* Stand-in for androidx.media3.common.MediaMetadata under R8's renamed name: B is EMPTY. */
package E;

public final class H_2 {
    public static final H_2 B = new H_2();

    private H_2() {
    }
}
