/* Stand-in for kotlin.collections.ArraysKt under R8's renamed name L1.h_2: hands on to kotlin-stdlib. */
package L1;

import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

public final class h_2 {
    private h_2() {}

    // asList
    public static List F(Object[] elements) {
        return ArraysKt.asList(elements);
    }

    // copyInto(destination, destinationOffset, startIndex, endIndex), arguments in R8's order
    public static byte[] G(int destinationOffset, int startIndex, int endIndex, byte[] source, byte[] destination) {
        return ArraysKt.copyInto(source, destination, destinationOffset, startIndex, endIndex);
    }

    // copyInto$default: bit 2 of the mask leaves destinationOffset at 0, bit 4 startIndex at 0, bit 8 endIndex at the size.
    public static byte[] I(byte[] source, byte[] destination, int destinationOffset, int startIndex, int endIndex, int defaultsMask) {
        if ((defaultsMask & 2) != 0) destinationOffset = 0;
        if ((defaultsMask & 4) != 0) startIndex = 0;
        if ((defaultsMask & 8) != 0) endIndex = source.length;
        return ArraysKt.copyInto(source, destination, destinationOffset, startIndex, endIndex);
    }

    // copyOfRange
    public static byte[] J(byte[] array, int fromIndex, int toIndex) {
        return ArraysKt.copyOfRange(array, fromIndex, toIndex);
    }

    // joinToString("") of the bytes with a transform: the code's one caller hex-encodes bytes, so no separator
    public static String L(byte[] array, Function1 transform) {
        return ArraysKt.joinToString(array, "", "", "", -1, "...", transform);
    }

    // plus
    public static byte[] N(byte[] array, byte[] elements) {
        return ArraysKt.plus(array, elements);
    }

    // asIterable
    public static Iterable O(int[] array) {
        return ArraysKt.asIterable(array);
    }
}
