/*
 * Carries one chunk of bytes read from a ranged download together with the size of the whole
 * resource. It is a plain value holder, and toString prints the array contents rather than the
 * array's identity.
 */
package app.series;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class ByteRange {

    public final byte[] bytes;

    /**
     * Length of the entire resource, not of this chunk; bytes.length gives the chunk size.
     */
    public final long total;

    public ByteRange(byte[] bytes, long total) {
        this.bytes = bytes;
        this.total = total;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ByteRange)) {
            return false;
        }
        ByteRange byteRange = (ByteRange) obj;
        return Intrinsics.areEqual(this.bytes, byteRange.bytes) && this.total == byteRange.total;
    }

    public final int hashCode() {
        return Long.hashCode(this.total) + (Arrays.hashCode(this.bytes) * 31);
    }

    public final String toString() {
        return "Range(bytes=" + Arrays.toString(this.bytes) + ", total=" + this.total + ")";
    }
}
