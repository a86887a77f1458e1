/* Stand-in for kotlin.Triple under R8's renamed name K1.e_2 (first is g, second is h, third is i). */
package K1;

import java.io.Serializable;

public class e_2 implements Serializable {
    public final Object g;
    public final Object h;
    public final Object i;

    public e_2(Object first, Object second, Object third) {
        this.g = first;
        this.h = second;
        this.i = third;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof e_2)) return false;
        e_2 t = (e_2) other;
        return kotlin.jvm.internal.Intrinsics.areEqual(g, t.g) && kotlin.jvm.internal.Intrinsics.areEqual(h, t.h)
                && kotlin.jvm.internal.Intrinsics.areEqual(i, t.i);
    }

    @Override
    public int hashCode() {
        return ((g == null ? 0 : g.hashCode()) * 31 + (h == null ? 0 : h.hashCode())) * 31 + (i == null ? 0 : i.hashCode());
    }

    // Same text as kotlin.Triple.
    @Override
    public String toString() {
        return "(" + g + ", " + h + ", " + i + ")";
    }
}
