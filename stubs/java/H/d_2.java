/* Stand-in for androidx.media3.common.util.Util's constants under R8's renamed name: a is EMPTY_BYTE_ARRAY. */
package H;

public final class d_2 {
    public static final byte[] a = new byte[0];

    private d_2() {
    }
}
