/* Stand-in for kotlin.collections.MapsKt.mapCapacity under the renamed name app.sync.Capacities: hands on to kotlin-stdlib. */
package app.sync;

import kotlin.collections.MapsKt;

public final class Capacities {
    private Capacities() {}

    public static int mapCapacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}
