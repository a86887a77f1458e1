/* Stand-in for androidx.media3.common.util.ParsableByteArray under R8's renamed names: a_3 the data, b the position, c the limit. */
package H;

import java.nio.charset.Charset;

public final class y_2 {
    public byte[] a_3;
    public int b;
    public int c;

    public y_2() {
        a_3 = d_2.a;
    }

    /** A buffer of limit bytes, read from 0. */
    public y_2(int limit) {
        a_3 = new byte[limit];
        c = limit;
    }

    public y_2(byte[] data) {
        a_3 = data;
        c = data.length;
    }

    /** bytesLeft(). */
    public int a() {
        return c - b;
    }

    /** reset(limit): a buffer of at least limit bytes, read from 0. */
    public void F(int limit) {
        if (a_3.length < limit) {
            a_3 = new byte[limit];
        }
        b = 0;
        c = limit;
    }

    /** reset(data, limit). */
    public void G(byte[] data, int limit) {
        a_3 = data;
        b = 0;
        c = limit;
    }

    /** setPosition(position). */
    public void I(int position) {
        if (position < 0 || position > c) {
            throw new IllegalArgumentException("position " + position + " outside 0.." + c);
        }
        b = position;
    }

    /** skipBytes(count). */
    public void J(int count) {
        I(b + count);
    }

    /** readInt(). */
    public int j() {
        int value = (a_3[b] & 0xff) << 24 | (a_3[b + 1] & 0xff) << 16 | (a_3[b + 2] & 0xff) << 8 | (a_3[b + 3] & 0xff);
        b += 4;
        return value;
    }

    /** readString(length, charset). */
    public String u(int length, Charset charset) {
        String value = new String(a_3, b, length, charset);
        b += length;
        return value;
    }

    /** readUnsignedByte(). */
    public int w() {
        return a_3[b++] & 0xff;
    }

    /** readUnsignedInt(). */
    public long y() {
        return j() & 0xffffffffL;
    }
}
