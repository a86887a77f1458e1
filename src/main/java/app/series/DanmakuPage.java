/*
 * One page of danmaku entries together with an untilMs mark, compared by value.
 */
package app.series;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class DanmakuPage {
    public final List<DanmakuEntry> items;
    public final long untilMs;

    public DanmakuPage(List<DanmakuEntry> items, long untilMs) {
        // The list is stored as given, not copied, so later changes to it show through this page.
        this.items = items;
        this.untilMs = untilMs;
    }

    @Override public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DanmakuPage)) return false;
        DanmakuPage rhs = (DanmakuPage) other;
        return Intrinsics.areEqual(items, rhs.items)
            && untilMs == rhs.untilMs;
    }

    @Override public int hashCode() {
        // items must not be null here, because hashCode calls items.hashCode() directly.
        int result = items.hashCode();
        result = 31 * result + ((Long) untilMs).hashCode();
        return result;
    }

    @Override public String toString() {
        return "DanmakuPage(items=" + items + ", untilMs=" + untilMs + ')';
    }
}
