/* Stand-in for kotlin.jvm.internal.Intrinsics under the renamed name app.checks.Intrinsics: runtime.Intrinsics hands on to kotlin-stdlib. */
package app.checks;

public final class Intrinsics extends runtime.Intrinsics {
}
