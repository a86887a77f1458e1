/* Stand-in for kotlin.jvm.internal.Intrinsics under the renamed name jvm.Intrinsics: runtime.Intrinsics hands on to kotlin-stdlib. */
package jvm;

public final class Intrinsics extends runtime.Intrinsics {
}
