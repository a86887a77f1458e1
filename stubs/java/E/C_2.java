/* Stand-in for androidx.media3.common.MediaItem.RequestMetadata under R8's renamed name: a is EMPTY. */
package E;

public final class C_2 {
    public static final C_2 a = new C_2();

    private C_2() {
    }
}
