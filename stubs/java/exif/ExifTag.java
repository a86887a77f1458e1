/* Stand-in for androidx.exifinterface.media.ExifInterface's attribute under a readable name; the platform reader has already decoded the value. */
package exif;

import java.nio.ByteOrder;

public final class ExifTag {
    private final String value;

    ExifTag(String value) {
        this.value = value;
    }

    /** The value as an int; throws NumberFormatException when it is not one. */
    public int getIntValue(ByteOrder byteOrder) {
        // Only a single whole number qualifies, as in the library; rationals and lists do not.
        return Integer.parseInt(this.value.trim());
    }
}
