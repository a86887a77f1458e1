/*
 * A value pair of a non-null id and a fresh flag, with equality, hashing and toString over both.
 */
package app.series;

import kotlin.jvm.internal.Intrinsics;

public final class Decision {
    public final String id;
    public final boolean fresh;

    public Decision(String id, boolean fresh) {
        // Because id is checked here, hashCode can call id.hashCode() without a null test.
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.fresh = fresh;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Decision)) return false;
        Decision rhs = (Decision) other;
        return Intrinsics.areEqual(this.id, rhs.id) && this.fresh == rhs.fresh;
    }

    @Override
    public int hashCode() {
        int result = this.id.hashCode();
        result = 31 * result + Boolean.hashCode(this.fresh);
        return result;
    }

    @Override
    public String toString() {
        // This prints, for example, Decision(id=a1, fresh=true).
        StringBuilder sb = new StringBuilder("Decision(id=");
        sb.append(this.id);
        sb.append(", fresh=");
        sb.append(this.fresh);
        sb.append(')');
        return sb.toString();
    }
}
