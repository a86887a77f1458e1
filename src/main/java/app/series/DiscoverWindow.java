/*
 * Immutable result of one discover load: the config and selection used, the loaded items, an
 * optional cursor for the next page and an optional problem message. Equality and hashing cover
 * all five fields, and a null next or problem hashes as 0.
 */
package app.series;

import java.util.List;

import app.util.RegexUtils;

public final class DiscoverWindow {
    public final DiscoverConfig config;
    public final DiscoverSelection selection;
    public final List items;
    public final DiscoverPagingCursor next;
    public final String problem;

    public DiscoverWindow(DiscoverConfig discoverConfig, 
            DiscoverSelection discoverSelection, List list, 
            DiscoverPagingCursor discoverPagingCursor, String str) {
        // Only config and selection are null-checked. Items, next and problem may be null in
        // equals, but a null items list makes hashCode throw.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(discoverConfig, "config");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(discoverSelection, "selection");
        config = discoverConfig;
        selection = discoverSelection;
        items = list;
        next = discoverPagingCursor;
        problem = str;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof DiscoverWindow)) {
            return false;
        }
        DiscoverWindow window = (DiscoverWindow) object;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(config, window.config)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(selection, window.selection)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(items, window.items)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(next, window.next)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(problem, window.problem);
    }

    public final int hashCode() {
        int hashCode = items.hashCode();
        // Builds the hash with multiplier 31 over config, selection and items, then next, then
        // problem. For example, with next and problem both null, the result is ((c·31 + s)·31 +
        // i)·31·31.
        int result = ((selection.hashCode() + (config.hashCode() * 31)) * 31) + hashCode;
        DiscoverPagingCursor cursor = next;
        int nextHash = 0;
        if (cursor != null) {
            nextHash = cursor.hashCode();
        }
        int combined = ((result * 31) + nextHash) * 31;
        String str = problem;
        int problemHash = 0;
        if (str != null) {
            problemHash = str.hashCode();
        }
        return combined + problemHash;
    }

    public final String toString() {
        // The problem message is appended last through RegexUtils before the closing ")".
        return RegexUtils.appendAndToString(new StringBuilder("DiscoverWindow(config=").append(config)
                .append(", selection=").append(selection)
                .append(", items=").append(items)
                .append(", next=").append(next)
                .append(", problem="), problem, ")");
    }
}
