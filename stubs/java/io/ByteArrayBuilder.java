/* Stand-in for kotlin.io.ExposingBufferByteArrayOutputStream under the renamed name io.ByteArrayBuilder: a ByteArrayOutputStream
   whose buffer is read without a copy. */
package io;

import java.io.ByteArrayOutputStream;

public final class ByteArrayBuilder extends ByteArrayOutputStream {
    public ByteArrayBuilder(int size) {
        super(size);
    }

    // The internal buffer; only the first size() bytes are written data.
    public byte[] buffer() {
        return buf;
    }
}
