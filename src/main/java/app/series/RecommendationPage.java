/*
 * Pairs one page of recommendation items with the cursor for the next page, which may be null.
 * copy replaces either part, and equals and hashCode treat a null next as a value of its own.
 */
package app.series;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RecommendationPage {
    public final List items;
    public final RecommendationCursor next;

    public RecommendationPage(List items, RecommendationCursor next) {
        super();
        this.items = items;
        this.next = next;
    }

    // Bits set in mask keep the page's current items (1) or next cursor (2).
    public static RecommendationPage copy(RecommendationPage page, ArrayList items, RecommendationCursor next, int mask) {
        // Bit 1 keeps the page's items and bit 2 keeps its cursor; copy(p, list, null, 2) gives
        // list with p.next, while mask 0 would leave next null.
        List list = (mask & 1) != 0 ? page.items : items;
        if ((mask & 2) != 0) {
            next = page.next;
        }

        return new RecommendationPage(list, next);
    }

    @Override
    public final boolean equals(java.lang.Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecommendationPage)) {
            return false;
        }
        RecommendationPage other = (RecommendationPage) obj;
        if (!Intrinsics.areEqual(items, other.items)) {
            return false;
        }
        return Intrinsics.areEqual(next, other.next);
    }

    @Override
    public final int hashCode() {
        int h = items.hashCode();
        return (h * 31) + (next == null ? 0 : next.hashCode());
    }

    @Override
    public final java.lang.String toString() {
        StringBuilder sb = new StringBuilder("RecommendationPage(items=");
        sb.append(items);
        sb.append(", next=");
        sb.append(next);
        sb.append(")");
        return sb.toString();
    }
}
