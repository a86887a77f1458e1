/* Stand-in for kotlin.jvm.internal.Intrinsics under the renamed name support.Intrinsics (short member names): Y1.h_2, which hands on to kotlin-stdlib. */
package support;

public final class Intrinsics extends Y1.h_2 {
}
