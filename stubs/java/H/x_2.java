/* Stand-in for androidx.media3.common.util.ParsableBitArray under R8's renamed names: q setPosition, g getPosition, i readBits (all in bits). */
package H;

public final class x_2 {
    private final byte[] data;
    private final int byteLimit;
    private int byteOffset;
    private int bitOffset;

    public x_2(int limit, byte[] data) {
        this.data = data;
        this.byteLimit = limit;
    }

    public void q(int position) {
        byteOffset = position / 8;
        bitOffset = position - byteOffset * 8;
    }

    public int g() {
        return byteOffset * 8 + bitOffset;
    }

    /** readBits(numBits), most significant bit first. */
    public int i(int numBits) {
        int value = 0;
        for (int index = 0; index < numBits; index++) {
            if (byteOffset >= byteLimit) {
                throw new IllegalStateException("Read past the end");
            }
            int bit = (data[byteOffset] >> (7 - bitOffset)) & 1;
            value = (value << 1) | bit;
            if (++bitOffset == 8) {
                bitOffset = 0;
                byteOffset++;
            }
        }
        return value;
    }
}
