/*
 * Holds one of two deferred actions for a series. Variant 0 opens its detail view, using the
 * activity's playback flag read at run time. Variant 1 shows the main tab, finds the view that
 * represents the series and, if one is found, focuses it and opens its item menu. The search panel
 * is used when inSearch is set, otherwise the featured view when featured is set, otherwise the
 * card map keyed by series id.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lordavio.tv.MainActivity;

import java.util.LinkedHashMap;

import app.series.SeriesInfo;

public final class ViewFocusAction implements X1.a_2 {
    public final int variant;
    public final MainActivity activity;
    public final SeriesInfo series;
    public final boolean inSearch;
    public final boolean featured;

    public ViewFocusAction(MainActivity mainActivity, SeriesInfo seriesInfo, boolean z, boolean z2) {
        this.variant = 0;
        this.activity = mainActivity;
        this.series = seriesInfo;
        this.inSearch = z;
        this.featured = z2;
    }

    /**
     * Stores the same fields as the first constructor with parameters in a different order. This
     * constructor selects variant 1.
     */
    public ViewFocusAction(MainActivity mainActivity, boolean z, SeriesInfo seriesInfo, boolean z2) {
        this.variant = 1;
        this.activity = mainActivity;
        this.inSearch = z;
        this.series = seriesInfo;
        this.featured = z2;
    }

    @Override
    public final Object a() {
        switch (this.variant) {
            case 0:
                boolean featured = this.featured;
                MainActivity mainActivity = this.activity;
                boolean playbackActive = mainActivity.playbackActive;
                mainActivity.showDetail(this.series, this.inSearch, playbackActive, featured);
                return kotlin.Unit.INSTANCE;
            default:
                MainActivity mainActivity2 = this.activity;
                // The tab is shown before the lookup, so the lookup reads the panel and card views
                // as they are after that call.
                MainActivity.showTab(mainActivity2, false, false, false, false, null, 31);
                boolean inSearch = this.inSearch;
                SeriesInfo seriesInfo = this.series;
                Object found;
                View view;
                lookup:
                {
                    if (inSearch) {
                        SearchPanel searchPanel = mainActivity2.searchPanel;
                        view = null;
                        found = null;
                        if (searchPanel != null) {
                            String id = seriesInfo.id;
                            LinkedHashMap itemViews = searchPanel.itemViews;
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
                            RequestState state = searchPanel.state;
                            View candidate;
                            // Outside search mode, the view for the focused key is tried first and
                            // kept only if its tag equals the series id. Otherwise every item view
                            // is scanned in map order for a matching tag. If none matches, found
                            // stays null.
                            if (!state.searchMode) {
                                candidate = (View) itemViews.get(state.keys.get(searchPanel.focusedIndex));
                                if (candidate != null) {
                                    if (!kotlin.jvm.internal.Intrinsics.areEqual(candidate.getTag(), id)) {
                                        candidate = null;
                                    }
                                    if (candidate != null) {
                                        view = candidate;
                                        found = view;
                                        break lookup;
                                    }
                                }
                                Iterable values = itemViews.values();
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(values, "<get-values>(...)");
                                for (Object value : values) {
                                    if (kotlin.jvm.internal.Intrinsics.areEqual(((View) value).getTag(), id)) {
                                        found = value;
                                        break;
                                    }
                                }
                                view = (View) found;
                                found = view;
                            } else {
                                // In search mode, only the holder at the focused position is
                                // checked, and it must carry the series id as its tag. A matching
                                // view elsewhere in the grid is not found.
                                RecyclerView grid = searchPanel.grid;
                                if (grid != null) {
                                    Q0.Y_2 holder = grid.D(state.focusedPosition);
                                    if (holder != null) {
                                        candidate = holder.a;
                                        if (candidate != null && kotlin.jvm.internal.Intrinsics.areEqual(candidate.getTag(), id)) {
                                            view = candidate;
                                            found = view;
                                        }
                                    }
                                }
                            }
                        }
                    } else if (this.featured) {
                        // The featured view and the card view are taken without a tag check. A
                        // null view leaves found null, so nothing is focused.
                        view = mainActivity2.featuredView;
                        found = view;
                    } else {
                        view = (View) mainActivity2.cardViews.get(seriesInfo.id);
                        found = view;
                    }
                }
                // view and found always refer to the same object here, so this check also covers
                // the requestFocus call.
                if (found != null) {
                    view.requestFocus();
                    mainActivity2.showItemMenu(seriesInfo, view, 3);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
