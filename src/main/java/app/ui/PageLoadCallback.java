/*
 * Takes the DiscoverWindow loaded for one page of a SearchPanel, records it in the panel's
 * RequestState, then renders its cards. Both modes store the window under its page index in
 * pending and the list of its series ids in cache. Both then call renderCards, telling it whether
 * a next cursor exists. Mode 0 stores the next cursor under the following page even when it is
 * null. Any other mode also adopts the window's config and selection as the current filter and
 * paging. It stores only a non-null cursor, trims pending to 16 pages, and refreshes the filters
 * and the title.
 */
package app.ui;

import android.content.res.Resources;
import android.widget.TextView;

import app.series.DiscoverConfig;
import app.series.DiscoverPagingCursor;
import app.series.DiscoverSelection;
import app.series.DiscoverWindow;
import app.series.RankedSeries;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PageLoadCallback implements X1.l_2 {
    public final int mode;
    public final SearchPanel owner;
    public final int index;

    public PageLoadCallback(SearchPanel searchPanel, int index, int mode) {
        this.mode = mode;
        this.owner = searchPanel;
        this.index = index;
    }

    @Override
    public final Object b(Object result) {
        switch (this.mode) {
            case 0:
                SearchPanel searchPanel = this.owner;
                int pageIndex = this.index;
                DiscoverWindow discoverWindow = (DiscoverWindow) result;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(discoverWindow, "result");
                DiscoverPagingCursor discoverPagingCursor = discoverWindow.next;
                Integer pageKey = Integer.valueOf(pageIndex);
                RequestState requestState = searchPanel.state;
                // pending maps a page index to the whole window, and cache maps the same index to
                // just the series ids of its items.
                requestState.pending.put(pageKey, discoverWindow);
                Map map = requestState.cache;
                Integer cacheKey = Integer.valueOf(pageIndex);
                List list = discoverWindow.items;
                ArrayList arrayList = new ArrayList(L1.l_2.F(list));
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    arrayList.add(((RankedSeries) it.next()).series.id);
                }
                map.put(cacheKey, L1.j_2.h0(arrayList));
                // The cursor is keyed by pageIndex + 1, the page it will load; mode 0 writes it
                // even when null, replacing any cursor stored earlier for that page.
                requestState.selected.put(pageIndex + 1, discoverPagingCursor);
                // The second argument is true only when the window has a next cursor.
                searchPanel.renderCards(list, discoverPagingCursor != null, null);
                break;
            default:
                SearchPanel searchPanel2 = this.owner;
                int pageIndex2 = this.index;
                DiscoverWindow discoverWindow2 = (DiscoverWindow) result;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(discoverWindow2, "result");
                DiscoverPagingCursor discoverPagingCursor2 = discoverWindow2.next;
                RequestState requestState2 = searchPanel2.state;
                DiscoverConfig discoverConfig = discoverWindow2.config;
                // The window's config and selection become the panel's current ones; the title
                // text below is built from this same pair.
                requestState2.filter = discoverConfig;
                DiscoverSelection discoverSelection = discoverWindow2.selection;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(discoverSelection, "<set-?>");
                requestState2.paging = discoverSelection;
                Integer pageKey2 = Integer.valueOf(pageIndex2);
                LinkedHashMap linkedHashMap = requestState2.pending;
                linkedHashMap.put(pageKey2, discoverWindow2);
                Map map2 = requestState2.cache;
                Integer cacheKey2 = Integer.valueOf(pageIndex2);
                List list2 = discoverWindow2.items;
                ArrayList arrayList2 = new ArrayList(L1.l_2.F(list2));
                Iterator it2 = list2.iterator();
                while (it2.hasNext()) {
                    arrayList2.add(((RankedSeries) it2.next()).series.id);
                }
                map2.put(cacheKey2, L1.j_2.h0(arrayList2));
                // Unlike mode 0, a null cursor leaves any existing entry for the following page
                // untouched.
                if (discoverPagingCursor2 != null) {
                    requestState2.selected.put(pageIndex2 + 1, discoverPagingCursor2);
                }
                // Keep at most 16 pages, dropping the oldest first.
                while (linkedHashMap.size() > 16) {
                    Set set = linkedHashMap.keySet();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(set, "<get-keys>(...)");
                    // LinkedHashMap keeps insertion order, and putting a key that is already
                    // present does not move it, so a page fetched again still ranks by its first
                    // insertion. Only pending is trimmed here; cache and selected keep entries for
                    // every page.
                    linkedHashMap.remove(L1.j_2.O(set));
                }
                searchPanel2.renderFilters();
                TextView textView = searchPanel2.titleText;
                Resources resources = LocalizedStrings.appResources;
                // The title comes from describeSelection for the adopted selection, resolved
                // through LocalizedStrings.
                textView.setText(LocalizedStrings.resolve(discoverConfig.describeSelection(discoverSelection)));
                searchPanel2.renderCards(list2, discoverPagingCursor2 != null, null);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
