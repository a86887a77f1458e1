/* Stand-in for kotlin.jvm.internal.Intrinsics under the renamed name checks.Intrinsics: runtime.Intrinsics hands on to kotlin-stdlib. */
package checks;

public final class Intrinsics extends runtime.Intrinsics {
}
