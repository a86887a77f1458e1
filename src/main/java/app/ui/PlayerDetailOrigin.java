/*
 * Holds, as an immutable value, what the player needs on opening: the series data, an index, a
 * position, the autoplay and direct flags, and an optional parentReturn. equals, hashCode and
 * toString cover all six fields, so two instances with equal fields compare equal.
 */
package app.ui;

import app.series.SeriesDetail;
import app.util.RegexUtils;

public final class PlayerDetailOrigin {
    public final boolean autoplay;
    public final SeriesDetail data;
    public final boolean direct;
    public final int index;
    public final long position;
    public final X1.a_2 parentReturn;

    public PlayerDetailOrigin(SeriesDetail data, int index, long position, boolean autoplay, boolean direct, X1.a_2 parentReturn) {
        // data must be non-null, because Kotlin's checkNotNullParameter throws on null;
        // parentReturn may be null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
        this.data = data;
        this.index = index;
        this.position = position;
        this.autoplay = autoplay;
        this.direct = direct;
        this.parentReturn = parentReturn;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlayerDetailOrigin)) {
            return false;
        }
        PlayerDetailOrigin other = (PlayerDetailOrigin) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.data, other.data)) {
            return false;
        }
        // parentReturn is compared with null-safe areEqual, so two null values match.
        if (this.index != other.index || this.position != other.position || this.autoplay != other.autoplay || this.direct != other.direct || !kotlin.jvm.internal.Intrinsics.areEqual(this.parentReturn, other.parentReturn)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds data, index and position with factor 31, then adds autoplay, direct and
        // parentReturn, with a null parentReturn contributing 0.
        int hash = RegexUtils.combineLong(RegexUtils.combineInt(this.index, this.data.hashCode() * 31, 31), 31, this.position);
        return (this.parentReturn == null ? 0 : this.parentReturn.hashCode()) + ((Boolean.hashCode(this.direct) + ((Boolean.hashCode(this.autoplay) + hash) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "PlayerDetailOrigin(data=" + this.data + ", index=" + this.index + ", position=" + this.position + ", autoplay=" + this.autoplay + ", direct=" + this.direct + ", parentReturn=" + this.parentReturn + ")";
    }
}
