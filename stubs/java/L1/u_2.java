/* Stand-in for kotlin.collections.MapsKt under R8's renamed name L1.u_2: hands on to kotlin-stdlib. */
package L1;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.collections.MapsKt;

public final class u_2 {
    private u_2() {}

    // linkedMapOf(vararg pairs)
    public static LinkedHashMap H(K1.a_2... pairs) {
        LinkedHashMap result = new LinkedHashMap(MapsKt.mapCapacity(pairs.length));
        for (K1.a_2 pair : pairs) {
            result.put(pair.g, pair.h);
        }
        return result;
    }

    // mapCapacity
    public static int I(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    // mapOf(pair)
    public static Map J(K1.a_2 pair) {
        return MapsKt.mapOf(pair.toKotlin());
    }

    // mapOf(vararg pairs)
    public static Map K(K1.a_2[] pairs) {
        LinkedHashMap result = new LinkedHashMap(MapsKt.mapCapacity(pairs.length));
        for (K1.a_2 pair : pairs) {
            result.put(pair.g, pair.h);
        }
        return MapsKt.toMap(result);
    }

    // plus(pair)
    public static Map L(Map map, K1.a_2 pair) {
        return MapsKt.plus(map, pair.toKotlin());
    }

    // toMutableMap
    public static LinkedHashMap O(Map map) {
        return new LinkedHashMap(MapsKt.toMutableMap(map));
    }

    // toMap (a read-only copy, shared empty and singleton forms)
    public static Map P(Map map) {
        return MapsKt.toMap(map);
    }
}
