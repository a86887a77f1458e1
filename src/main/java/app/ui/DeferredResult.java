/*
 * Deferred loader that, when invoked, asks the SearchPanel's primary repository for a ranking,
 * passing the captured config, selection, paging cursor and item set with L1.r_2.g_3. The
 * repository is read through owner at call time, not at construction. The mode 0 branch and the
 * default branch make the identical call, so mode does not change the result.
 */
package app.ui;

import app.series.DiscoverConfig;
import app.series.DiscoverPagingCursor;
import app.series.DiscoverSelection;

import java.util.Set;

public final class DeferredResult implements X1.a_2 {
    public final int mode;
    public final SearchPanel owner;
    public final DiscoverConfig first;
    public final DiscoverSelection second;
    public final DiscoverPagingCursor third;
    public final Set items;

    public DeferredResult(SearchPanel searchPanel, DiscoverConfig discoverConfig, DiscoverSelection discoverSelection, DiscoverPagingCursor discoverPagingCursor, Set set, int mode) {
        this.mode = mode;
        this.owner = searchPanel;
        this.first = discoverConfig;
        this.second = discoverSelection;
        this.third = discoverPagingCursor;
        this.items = set;
    }

    @Override
    public final Object a() {
        switch (this.mode) {
            case 0:
                return this.owner.repository.primary.loadRanking(this.first, this.second, this.third, this.items, L1.r_2.g_3);
            default:
                return this.owner.repository.primary.loadRanking(this.first, this.second, this.third, this.items, L1.r_2.g_3);
        }
    }
}
