/* Stand-in for androidx.media3.common.AudioAttributes under R8's renamed name: c is DEFAULT (unknown content type). */
package E;

public final class e_2 extends androidx.media3.common.AudioAttributes {
    public static final e_2 c = new e_2(0);

    public e_2(int contentType) {
        super(contentType);
    }
}
