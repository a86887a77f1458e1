/* Stand-in for androidx.media3.common.VideoSize under R8's renamed name: width and height, d is UNKNOWN (0 x 0). */
package E;

public final class i0_2 {
    public static final i0_2 d = new i0_2(0, 0);

    public final int width;
    public final int height;

    public i0_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof i0_2 && ((i0_2) other).width == width && ((i0_2) other).height == height;
    }

    @Override
    public int hashCode() {
        return 31 * width + height;
    }
}
