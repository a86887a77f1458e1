/* Stand-in for kotlin.jvm.internal.Intrinsics under the renamed name app.check.Checks: hands on to kotlin-stdlib. */
package app.check;

import kotlin.jvm.internal.Intrinsics;

public final class Checks {
    private Checks() {}

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
