/*
 * Reacts to the outcome of a SearchPanel action, with `kind` deciding both what the argument is
 * and what is done. Kind 0 stores a loaded discover window into the panel state and re-renders.
 * Kind 1 opens a series. Kind 2 asks for more results. Any other kind shows a load-failure toast.
 * Every branch returns Unit.
 */
package app.ui;

import app.series.DiscoverPagingCursor;
import app.series.DiscoverSelection;
import app.series.DiscoverWindow;
import app.series.RankedSeries;
import app.series.SeriesInfo;
import app.sync.ListUtils;
import app.task.ResultCallback;
import com.lordavio.tv.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class LoadResultConsumer implements X1.l_2 {
    public final int kind;
    /**
     * Every branch acts on this panel, which is supplied when the consumer is created.
     */
    public final SearchPanel viewModel;

    public LoadResultConsumer(SearchPanel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                DiscoverWindow discoverWindow = (DiscoverWindow) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(discoverWindow, "result");
                SearchPanel searchPanel = this.viewModel;
                RequestState requestState = searchPanel.state;
                // The window's config and selection replace the panel's current filter and paging
                // before the maps are updated.
                requestState.filter = discoverWindow.config;
                DiscoverSelection discoverSelection = discoverWindow.selection;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(discoverSelection, "<set-?>");
                requestState.paging = discoverSelection;
                Map map = requestState.pending;
                Map map2 = requestState.selected;
                map.put(1, discoverWindow);
                Map map3 = requestState.cache;
                Integer num = 1;
                List<RankedSeries> list = discoverWindow.items;
                ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
                for (RankedSeries rankedSeries : list) {
                    arrayList.add(rankedSeries.series.id);
                }
                // Stores a copy of the item ids under key 1, so the cached list stays separate
                // from the one built here.
                map3.put(num, ListUtils.copyOf(arrayList));
                // Clears key 1 of the selected map, whereas key 2 is written only when a next
                // cursor exists, so an older cursor there is kept when `next` is null.
                map2.put(num, null);
                DiscoverPagingCursor discoverPagingCursor = discoverWindow.next;
                if (discoverPagingCursor != null) {
                    map2.put(2, discoverPagingCursor);
                }
                // Filters render before state, after every field above has been updated.
                searchPanel.renderFilters();
                searchPanel.renderState();
                return kotlin.Unit.INSTANCE;
            case 1:
                SeriesInfo seriesInfo = (SeriesInfo) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(seriesInfo, "series");
                SearchPanel searchPanel2 = this.viewModel;
                // Saves the scroll position before the navigator runs, so it is recorded while the
                // panel is still showing.
                searchPanel2.saveScrollState();
                searchPanel2.navigator.invoke(seriesInfo);
                return kotlin.Unit.INSTANCE;
            case 2:
                // Unboxing the argument fails on null, so this kind needs a non-null Boolean.
                boolean booleanValue = (Boolean) obj;
                this.viewModel.loadMore(booleanValue);
                return kotlin.Unit.INSTANCE;
            default:
                Throwable th = (Throwable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(th, "it");
                // The toast text is fixed and does not include anything from the throwable.
                this.viewModel.toast(LocalizedStrings.getFormattedString(R.string.discover_load_failed));
                return kotlin.Unit.INSTANCE;
        }
    }
}
