/* Stand-in for kotlin.jvm.internal.Intrinsics under the renamed name app.ref.Checks: hands on to kotlin-stdlib. */
package app.ref;

import kotlin.jvm.internal.Intrinsics;

public final class Checks {
    private Checks() {}

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }
}
