/* Stand-in for kotlin.jvm.internal.Intrinsics under the renamed name app.check.Checks: runtime.Intrinsics hands on to kotlin-stdlib. */
package app.check;

public final class Checks extends runtime.Intrinsics {
}
