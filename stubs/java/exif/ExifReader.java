/* Stand-in for androidx.exifinterface.media.ExifInterface under a readable name: hands on to the platform's android.media.ExifInterface. */
package exif;

import android.media.ExifInterface;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteOrder;

public final class ExifReader {
    /** Byte order of the EXIF block (big endian when there is none). */
    public final ByteOrder byteOrder;
    private final ExifInterface exif;

    public ExifReader(InputStream stream) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int n;
        while ((n = stream.read(chunk)) != -1) {
            buffer.write(chunk, 0, n);
        }
        byte[] data = buffer.toByteArray();
        this.byteOrder = findByteOrder(data);
        this.exif = new ExifInterface(new ByteArrayInputStream(data));
    }

    /** The tag with this name, or null when the image has none. */
    public ExifTag findAttribute(String name) {
        String value = this.exif.getAttribute(name);
        return value != null ? new ExifTag(value) : null;
    }

    // The TIFF header after "Exif\0\0" starts with II (little endian) or MM (big endian).
    private static ByteOrder findByteOrder(byte[] data) {
        for (int i = 0; i + 7 < data.length; i++) {
            if (data[i] == 'E' && data[i + 1] == 'x' && data[i + 2] == 'i' && data[i + 3] == 'f' && data[i + 4] == 0 && data[i + 5] == 0) {
                if (data[i + 6] == 'I' && data[i + 7] == 'I') {
                    return ByteOrder.LITTLE_ENDIAN;
                }
                if (data[i + 6] == 'M' && data[i + 7] == 'M') {
                    return ByteOrder.BIG_ENDIAN;
                }
            }
        }
        return ByteOrder.BIG_ENDIAN;
    }
}
