/* Stand-in for kotlin.collections.CollectionsKt.build(ListBuilder) under the renamed name app.util3.d_2. */
package app.util3;

public final class d_2 {
    private d_2() {}

    // build(): freezes the list builder and returns it.
    public static M1.c_2 d(M1.c_2 builder) {
        return builder.build();
    }
}
