/* Stand-in for kotlin.collections.MapsKt under the renamed name app.sync.MapUtils: hands on to kotlin-stdlib. Pairs are K1.a_2
   (every renamed Pair extends it). */
package app.sync;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.collections.MapsKt;

public final class MapUtils {
    private MapUtils() {}

    private static kotlin.Pair[] toKotlin(K1.a_2[] pairs) {
        kotlin.Pair[] result = new kotlin.Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            result[i] = pairs[i].toKotlin();
        }
        return result;
    }

    // mapOf(pair)
    public static Map fromPair(K1.a_2 pair) {
        return MapsKt.mapOf(pair.toKotlin());
    }

    // mapOf(vararg pairs)
    public static Map fromPairs(K1.a_2... pairs) {
        return MapsKt.mapOf(toKotlin(pairs));
    }

    // getValue: the value for the key, NoSuchElementException when there is none
    public static Object getValue(Map map, Object key) {
        return MapsKt.getValue(map, key);
    }

    // linkedMapOf(vararg pairs)
    public static LinkedHashMap linkedMapOfPairs(K1.a_2... pairs) {
        return MapsKt.linkedMapOf(toKotlin(pairs));
    }

    public static int mapCapacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    // mapOf(vararg pairs)
    public static Map mapOf(K1.a_2... pairs) {
        return MapsKt.mapOf(toKotlin(pairs));
    }

    // mapOf(vararg pairs)
    public static Map mapOfPairs(K1.a_2... pairs) {
        return MapsKt.mapOf(toKotlin(pairs));
    }

    // toMutableMap
    public static LinkedHashMap mutableCopy(Map map) {
        return new LinkedHashMap(map);
    }

    // plus(pair)
    public static Map plus(Map map, K1.a_2 pair) {
        return MapsKt.plus(map, pair.toKotlin());
    }

    // mapOf(pair)
    public static Map singleEntryMap(K1.a_2 pair) {
        return MapsKt.mapOf(pair.toKotlin());
    }

    // toSingletonMap: a read-only map of a one-entry map
    public static Map singleton(Map map) {
        return MapsKt.toMap(map);
    }

    // toMap(array of pairs)
    public static Map toMap(K1.a_2[] pairs) {
        return MapsKt.toMap(toKotlin(pairs));
    }

    public static LinkedHashMap toMutableMap(Map map) {
        return new LinkedHashMap(map);
    }
}
