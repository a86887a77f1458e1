/* Stand-in for kotlin.collections.ArraysKt (copyInto, copyOfRange, joinToString, toList) under the renamed name app.sync.ArrayCopy:
   hands on to kotlin-stdlib. */
package app.sync;

import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

public final class ArrayCopy {
    private ArrayCopy() {}

    // copyInto(destination, destinationOffset, startIndex, endIndex), arguments in R8's order
    public static byte[] copy(int destinationOffset, int startIndex, int endIndex, byte[] source, byte[] destination) {
        return ArraysKt.copyInto(source, destination, destinationOffset, startIndex, endIndex);
    }

    public static byte[] copyOfRange(byte[] array, int fromIndex, int toIndex) {
        return ArraysKt.copyOfRange(array, fromIndex, toIndex);
    }

    // joinToString(separator = "", transform): each byte through the transform, nothing between
    public static String encode(byte[] array, Function1 transform) {
        return ArraysKt.joinToString(array, "", "", "", -1, "...", transform);
    }

    public static String join(byte[] array, Function1 transform) {
        return ArraysKt.joinToString(array, "", "", "", -1, "...", transform);
    }

    public static String joinToString(byte[] array, Function1 transform) {
        return ArraysKt.joinToString(array, "", "", "", -1, "...", transform);
    }

    public static List toList(Object[] elements) {
        return ArraysKt.toList(elements);
    }
}
