/* Stand-in for androidx.media3.common.util.Util under R8's renamed names: a the device summary, a(...) binarySearchCeil, f constrainValue, A inflate. */
package H;

import android.os.Build;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public final class H_2 {
    /** DEVICE_DEBUG_INFO. */
    public static final String a = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + Build.VERSION.SDK_INT;

    private H_2() {
    }

    /** binarySearchCeil(array, value, inclusive, stayInBounds=false): the first index whose value is above (or, inclusive, not below) value. */
    public static int a(long[] array, long value, boolean inclusive) {
        int low = 0;
        int high = array.length;
        while (low < high) {
            int middle = (low + high) >>> 1;
            if (array[middle] < value || (!inclusive && array[middle] == value)) {
                low = middle + 1;
            } else {
                high = middle;
            }
        }
        return low;
    }

    /** constrainValue(value, min, max). */
    public static float f(float value, float min, float max) {
        return Math.max(min, Math.min(value, max));
    }

    /** inflate(input, output, inflater): the rest of input, inflated, becomes output's data; false on bad data. */
    public static boolean A(y_2 input, y_2 output, Inflater inflater) {
        if (input.a() <= 0) {
            return false;
        }
        byte[] result = output.a_3.length < input.a() ? new byte[input.a() * 2] : output.a_3;
        inflater.setInput(input.a_3, input.b, input.a());
        int length = 0;
        try {
            while (true) {
                length += inflater.inflate(result, length, result.length - length);
                if (inflater.finished()) {
                    output.G(result, length);
                    return true;
                }
                if (inflater.needsDictionary() || inflater.needsInput()) {
                    return false;
                }
                if (length == result.length) {
                    result = java.util.Arrays.copyOf(result, result.length * 2);
                }
            }
        } catch (DataFormatException e) {
            return false;
        } finally {
            inflater.reset();
        }
    }
}
