/* Stand-in for kotlin.jvm.internal.Intrinsics under a second name Y1.Intrinsics (short and long member names): Y1.h_2, which hands on to kotlin-stdlib. */
package Y1;

public final class Intrinsics extends h_2 {
}
