/* Stand-in for kotlin.jvm.internal.Intrinsics.Kotlin (the owner class of top-level function references) under R8's renamed name Y1.g_2. */
package Y1;

public final class g_2 {
    private g_2() {}
}
