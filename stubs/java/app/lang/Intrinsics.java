/* Stand-in for kotlin.jvm.internal.Intrinsics under the renamed name app.lang.Intrinsics: runtime.Intrinsics hands on to kotlin-stdlib. */
package app.lang;

public final class Intrinsics extends runtime.Intrinsics {
}
