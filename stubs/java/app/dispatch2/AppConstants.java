/* Stand-in for media3's Util under the code's name app.dispatch2.AppConstants: its tag and the array searches the subtitle and
   seek code calls (binarySearchCeil without, binarySearchFloor with stayInBounds). */
package app.dispatch2;

import java.util.Arrays;

public final class AppConstants {
    public static final String TAG = "ExoPlayerLib";
    public static final String tag = TAG;

    private AppConstants() {}

    /** Util.binarySearchCeil(array, value, inclusive, false). */
    public static int ceilIndex(long[] array, long value, boolean inclusive) {
        int index = Arrays.binarySearch(array, value);
        if (index < 0) {
            return ~index;
        }
        while (++index < array.length && array[index] == value) {
        }
        return inclusive ? index - 1 : index;
    }

    /** Util.binarySearchFloor(array, value, inclusive, true). */
    public static int binarySearch(long[] array, long value, boolean inclusive) {
        int index = Arrays.binarySearch(array, value);
        if (index < 0) {
            index = -(index + 2);
        } else {
            while (--index >= 0 && array[index] == value) {
            }
            if (inclusive) {
                index++;
            }
        }
        return Math.max(0, index);
    }
}
