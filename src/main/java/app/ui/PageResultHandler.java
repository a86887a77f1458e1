/*
 * Applies one loaded discover page to a search panel's shared request state, with three outcomes.
 * A page with items is cached and rendered. An empty page with a cursor or a problem shows a
 * toast. An empty page with neither marks the current state as exhausted. page is the index just
 * loaded, generation is passed on to renderCards, and key names the earlier cached page whose
 * cursor is cleared on exhaustion.
 */
package app.ui;

import android.content.res.Resources;
import android.widget.TextView;

import kotlin.Unit;
import app.functions.ResultCallback;
import kotlin.jvm.internal.Intrinsics;
import app.series.DiscoverConfig;
import app.series.DiscoverPagingCursor;
import app.series.DiscoverSelection;
import app.series.DiscoverWindow;
import app.series.RankedSeries;
import app.sync.ListUtils;
import com.lordavio.tv.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PageResultHandler implements ResultCallback {
    public final SearchPanel host;
    public final int page;
    public final int generation;
    public final int key;

    public PageResultHandler(SearchPanel searchPanel, int i, int i2, int i3) {
        this.host = searchPanel;
        this.page = i;
        this.generation = i2;
        this.key = i3;
    }

    @Override
    public Object handleResult(Object obj) {
        SearchPanel searchPanel = this.host;
        int i = this.page;
        int i2 = this.generation;
        int i3 = this.key;
        DiscoverWindow result = (DiscoverWindow) obj;
        Intrinsics.checkNotNullParameter(result, "result");
        String problem = result.problem;
        DiscoverPagingCursor paging = result.next;
        List<RankedSeries> items = result.items;
        if (!items.isEmpty()) {
            RequestState requestState = searchPanel.state;
            // The panel's filter and paging selection are replaced by the ones the result carries.
            requestState.filter = result.config;
            DiscoverSelection selection = result.selection;
            Intrinsics.checkNotNullParameter(selection, "<set-?>");
            requestState.paging = selection;
            Integer num = i;
            requestState.pending.put(num, result);
            // Only the series ids are kept per page. toSet collapses duplicates within that page.
            ArrayList ids = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, 10));
            Iterator iterator = items.iterator();
            while (iterator.hasNext()) {
                ids.add(((RankedSeries) iterator.next()).series.id);
            }
            requestState.cache.put(num, ListUtils.toSet(ids));
            // The cursor for the following page is stored under i + 1, so loading page 3 records
            // where page 4 starts. A null cursor records that no next page exists.
            requestState.selected.put(Integer.valueOf(i + 1), paging);
            requestState.page = i;
            Map<Integer, DiscoverWindow> map = requestState.pending;
            // Keep only the 16 most recently stored pages
            while (map.size() > 16) {
                Set<Integer> keys = map.keySet();
                Intrinsics.checkNotNullExpressionValue(keys, "<get-keys>(...)");
                map.remove(ListUtils.firstOf(keys));
            }
            // The second argument tells renderCards whether more pages remain, based on whether a
            // next cursor came back.
            searchPanel.renderCards(items, paging != null, i2);
        } else if (paging != null || problem != null) {
            Integer num2 = i;
            // With no items, the cursor, which may be null, is stored under the requested page
            // itself rather than i + 1.
            searchPanel.state.selected.put(num2, paging);
            Resources resources = LocalizedStrings.appResources;
            // A problem reported by the result takes priority. Otherwise a generic no-more-results
            // message is shown.
            if (problem == null) {
                problem = LocalizedStrings.getFormattedString(R.string.no_more_results);
            }
            searchPanel.toast(LocalizedStrings.resolveText(0, problem));
        } else {
            RequestState requestState2 = searchPanel.state;
            // Rebuilds the cached key page with its next cursor set to null, keeping its config,
            // selection, items and problem, so that page no longer leads anywhere.
            DiscoverWindow discoverWindow = requestState2.pending.get(Integer.valueOf(i3));
            if (discoverWindow != null) {
                Integer num3 = Integer.valueOf(i3);
                Map<Integer, DiscoverWindow> map2 = requestState2.pending;
                DiscoverConfig config = discoverWindow.config;
                DiscoverSelection selection2 = discoverWindow.selection;
                List<RankedSeries> items2 = discoverWindow.items;
                String problem2 = discoverWindow.problem;
                Intrinsics.checkNotNullParameter(config, "config");
                Intrinsics.checkNotNullParameter(selection2, "selection");
                map2.put(num3, new DiscoverWindow(config, selection2, items2, null, problem2));
            }
            // Records the panel's current state key as seen once the end is reached.
            requestState2.seen.add(searchPanel.stateKey());
            TextView textView = searchPanel.actionButton;
            if (textView != null) {
                // The action button's hint is switched to the end-reached text when the button
                // exists. A toast with the same text is shown regardless.
                WebHelper.bindFocusHint(textView, false, LocalizedStrings.getFormattedString(R.string.end_reached));
            }
            searchPanel.toast(LocalizedStrings.getFormattedString(R.string.end_reached));
        }
        return Unit.INSTANCE;
    }
}
