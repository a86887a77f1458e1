/* Stand-in for kotlin.jvm.internal.Intrinsics under the renamed name app.internal.Intrinsics: runtime.Intrinsics hands on to kotlin-stdlib. */
package app.internal;

public final class Intrinsics extends runtime.Intrinsics {
}
