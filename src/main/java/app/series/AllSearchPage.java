/*
 * Holds one page of all-search output: the raw items, the cursor for the next request, an optional
 * problem text and the search results to show. When mask bit 8 is set, results are built from
 * items, and each SeriesInfo becomes a SearchResult with its title, four blank text fields and its
 * description. equals, hashCode and toString cover all four fields.
 */
package app.series;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AllSearchPage {
    public final Object items;
    public final AllSearchCursor cursor;
    public final String problem;
    public final List results;

    // Bits set in mask select the default value for problem (4) and results (8).
    public AllSearchPage(List items, AllSearchCursor cursor, String problem, ArrayList results, int mask) {
        // Bit 4 forces problem to null whatever was passed.
        if ((mask & 4) != 0) {
            problem = null;
        }
        if ((mask & 8) != 0) {
            // items must hold SeriesInfo values here; two items give two results in the same
            // order.
            results = new ArrayList(L1.l_2.F(items));
            for (SeriesInfo info : (List<SeriesInfo>) items) {
                L1.r_2 empty = L1.r_2.g_3;
                results.add(new SearchResult(info, new SearchText(info.title), new SearchText("", empty), new SearchText("", empty), new SearchText("", empty), new SearchText("", empty), new SearchText(info.description)));
            }
        }
        this.items = items;
        this.cursor = cursor;
        this.problem = problem;
        this.results = results;
    }

    @Override
    public final boolean equals(java.lang.Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AllSearchPage)) {
            return false;
        }
        AllSearchPage other = (AllSearchPage) obj;
        if (!Intrinsics.areEqual(items, other.items)) {
            return false;
        }
        if (!Intrinsics.areEqual(cursor, other.cursor)) {
            return false;
        }
        if (!Intrinsics.areEqual(problem, other.problem)) {
            return false;
        }
        return Intrinsics.areEqual(results, other.results);
    }

    @Override
    public final int hashCode() {
        int h = items.hashCode();
        h = (h * 31) + cursor.hashCode();
        // problem is the only field hashed with a null guard.
        return (((h * 31) + (problem == null ? 0 : problem.hashCode())) * 31) + results.hashCode();
    }

    @Override
    public final java.lang.String toString() {
        StringBuilder sb = new StringBuilder("AllSearchPage(items=");
        sb.append(items);
        sb.append(", cursor=");
        sb.append(cursor);
        sb.append(", problem=");
        sb.append(problem);
        sb.append(", results=");
        sb.append(results);
        sb.append(")");
        return sb.toString();
    }
}
