/* Stand-in for kotlin.Pair under R8's renamed name K1.a_2 (first is g, second is h). The readable Pair aliases extend it. */
package K1;

import java.io.Serializable;

public class a_2 implements Serializable {
    public final Object g;
    public final Object h;

    public a_2(Object first, Object second) {
        this.g = first;
        this.h = second;
    }

    // A kotlin.Pair with the same parts, for Kotlin code.
    public final kotlin.Pair<Object, Object> toKotlin() {
        return new kotlin.Pair<>(g, h);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof a_2)) return false;
        a_2 pair = (a_2) other;
        return kotlin.jvm.internal.Intrinsics.areEqual(g, pair.g) && kotlin.jvm.internal.Intrinsics.areEqual(h, pair.h);
    }

    @Override
    public int hashCode() {
        return (g == null ? 0 : g.hashCode()) * 31 + (h == null ? 0 : h.hashCode());
    }

    // Same text as kotlin.Pair.
    @Override
    public String toString() {
        return "(" + g + ", " + h + ")";
    }
}
