/*
 * Immutable paging state for the discover listing: a remote cursor that may be null, a non-null
 * pending list, a non-null selection and an exhausted flag. Value equality and hashing cover all
 * four fields in that order.
 */
package app.series;

import java.util.List;

public final class DiscoverPagingCursor {
    public final DiscoverCursor remote;
    public final List pending;
    public final DiscoverSelection selection;
    public final boolean exhausted;

    public DiscoverPagingCursor(DiscoverCursor discoverCursor, List list, 
            DiscoverSelection discoverSelection, boolean z) {
        // Only pending and selection are null-checked. A null remote is allowed and is treated as
        // 0 in hashCode.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "pending");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(discoverSelection, "selection");
        remote = discoverCursor;
        pending = list;
        selection = discoverSelection;
        exhausted = z;
    }

    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof DiscoverPagingCursor)) return false;
        
        DiscoverPagingCursor cursor = (DiscoverPagingCursor) object;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(remote, cursor.remote)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(pending, cursor.pending)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(selection, cursor.selection)) return false;
        return exhausted == cursor.exhausted;
    }

    public final int hashCode() {
        DiscoverCursor value = remote;
        int hashValue = 0;
        if (value != null) {
            hashValue = value.hashCode();
        }
        // Folds the fields with multiplier 31 in declaration order. For example, remote null,
        // pending hash 5, selection hash 2 and exhausted false give ((0·31 + 5)·31 + 2)·31 +
        // Boolean.hashCode(false).
        int result = (hashValue * 31) + pending.hashCode();
        return Boolean.hashCode(exhausted) + ((selection.hashCode() + (result * 31)) * 31);
    }

    public final String toString() {
        return "DiscoverPagingCursor(remote=" + remote + ", pending=" + pending
                + ", selection=" + selection + ", exhausted=" + exhausted + ")";
    }
}
