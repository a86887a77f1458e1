/*
 * Focus listener for a genre entry in a scrolling filter list. When the entry gains focus while
 * active is set and suppressFocus is clear, it selects that genre through SearchPanel using the
 * shared filter and tab state. On every focus change, whether gained or lost, it then re-applies
 * the filter styles to the expanded views.
 */
package app.ui;

import android.view.View;
import android.widget.ScrollView;

import java.util.LinkedHashMap;

import app.internal.FlagHolder;
import app.internal.ValueHolder;
import app.series.DiscoverConfig;
import app.series.DiscoverGenre;

public final class ScrollFocusListener implements View.OnFocusChangeListener {
    public final FlagHolder active;
    public final FlagHolder suppressFocus;
    public final DiscoverGenre genre;
    public final ValueHolder filterState;
    public final DiscoverConfig config;
    public final ValueHolder tabState;
    public final ScrollView scrollView;
    public final LinkedHashMap expandedViews;
    public final SearchPanel updater;

    public ScrollFocusListener(FlagHolder flagHolder, FlagHolder flagHolder2, DiscoverGenre discoverGenre, ValueHolder valueHolder, DiscoverConfig discoverConfig, ValueHolder valueHolder2, ScrollView scrollView, LinkedHashMap linkedHashMap, SearchPanel detailPresenter) {
        this.active = flagHolder;
        this.suppressFocus = flagHolder2;
        this.genre = discoverGenre;
        this.filterState = valueHolder;
        this.config = discoverConfig;
        this.tabState = valueHolder2;
        this.scrollView = scrollView;
        this.expandedViews = linkedHashMap;
        this.updater = detailPresenter;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        ValueHolder valueHolder = this.filterState;
        // Losing focus, or gaining it while inactive or suppressed, leaves the selection as it is.
        if (z && this.active.value && !this.suppressFocus.value) {
            SearchPanel.selectFilterItem(valueHolder, this.config, this.tabState, this.scrollView, this.genre.id);
        }
        // Styling runs on loss as well as gain, so the entry that lost focus is restyled too.
        SearchPanel.updateFilterStyles(this.expandedViews, valueHolder, this.updater);
    }
}
