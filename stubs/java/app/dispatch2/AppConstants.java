/* Stand-in for media3's Util under the readable alias app.dispatch2.AppConstants: the tag its static reads name, and the binary
   searches over sorted times (ceilIndex = binarySearchCeil without staying in bounds, binarySearch = binarySearchFloor staying in
   bounds). */
package app.dispatch2;

import java.util.Arrays;

public final class AppConstants {
    public static final String TAG = "Util";
    public static final String tag = TAG;

    private AppConstants() {}

    // Index of the first element above value (at or above it when inclusive); array.length when there is none.
    public static int ceilIndex(long[] array, long value, boolean inclusive) {
        int index = Arrays.binarySearch(array, value);
        if (index < 0) {
            return ~index;
        }
        while (++index < array.length && array[index] == value) {}
        return inclusive ? index - 1 : index;
    }

    // Index of the last element below value (at or below it when inclusive); never below 0.
    public static int binarySearch(long[] array, long value, boolean inclusive) {
        int index = Arrays.binarySearch(array, value);
        if (index < 0) {
            index = -(index + 2);
        } else {
            while (--index >= 0 && array[index] == value) {}
            if (inclusive) {
                index++;
            }
        }
        return Math.max(0, index);
    }
}
