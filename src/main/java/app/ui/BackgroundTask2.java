/*
 * Runs one of four deferred jobs chosen by kind when a() is called, each reading its inputs from
 * the four argument fields cast to the types that job expects. Kind 0 applies a filter selection
 * to a search panel and restarts its paging, kind 1 shows a per-series action menu, and kind 2
 * sends a bookshelf update built from an account mark. Every other kind, including the 3 set by
 * the first constructor, fetches recommendation pages and skips series already seen. The
 * constructors store their arguments in different field slots, so a caller must use the one that
 * matches the kind. Any throwable, checked or not, leaves a() unchanged through sneakyThrow.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.lordavio.tv.MainActivity;
import com.lordavio.tv.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BackgroundTask2 implements X1.a_2 {
    /**
     * Selects the branch in a(). Values other than 0, 1 and 2 all take the recommendation branch.
     */
    public final int kind;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;

    /**
     * Recommendation job: the holder keeps the page cursor across attempts, the k_2 flag records
     * whether the single restart has been used, and the set holds the series ids to exclude.
     */
    public BackgroundTask2(Y1.n_2 firstArg, MultiActionHandler secondArg, Y1.k_2 thirdArg, Set fourthArg) {
        kind = 3;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
    }

    /**
     * Menu job: the activity goes into secondArg and the holder into firstArg, matching the casts
     * in case 1.
     */
    public BackgroundTask2(MainActivity activity, app.series.SeriesDetail series, Y1.n_2 holder, String label) {
        kind = 1;
        this.secondArg = activity;
        this.thirdArg = series;
        this.firstArg = holder;
        this.fourthArg = label;
    }

    /**
     * Generic form used for the other kinds: o lands in secondArg and o1 in firstArg, so the
     * arguments are not stored in parameter order.
     */
    public BackgroundTask2(Object o, Object o1, Object o2, Object o3, int kind) {
        this.kind = kind;
        secondArg = o;
        firstArg = o1;
        thirdArg = o2;
        fourthArg = o3;
    }

    @Override
    public final Object a() {
        try {
            int kind = this.kind;
            Object first = this.firstArg;
            Object second = this.secondArg;
            Object third = this.thirdArg;
            Object fourth = this.fourthArg;
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
            switch (kind) {
                case 0: {
                    // Kind 0: the config normalizes the selection picked in the dialog before the
                    // comparison, and the dialog is dismissed whether or not anything changed.
                    app.series.DiscoverConfig config = (app.series.DiscoverConfig) second;
                    app.internal.ValueHolder holder = (app.internal.ValueHolder) first;
                    Dialog dialog = (Dialog) third;
                    SearchPanel panel = (SearchPanel) fourth;
                    app.series.DiscoverSelection selection = config.normalizeSelection((app.series.DiscoverSelection) holder.value);
                    dialog.dismiss();
                    RequestState pageState = panel.state;
                    // An unchanged selection leaves the results, paging and focus as they are.
                    if (!selection.equals(pageState.paging)) {
                        // Pending loading is cancelled before the paging state is wiped. The page
                        // counter is then reset to 1, so loadNextPage fetches the first page of
                        // the new selection.
                        panel.cancelLoading();
                        panel.clearResults();
                        pageState.pending.clear();
                        pageState.paging = selection;
                        pageState.loading = false;
                        pageState.page = 1;
                        pageState.keys.clear();
                        pageState.cache.clear();
                        pageState.selected.clear();
                        pageState.seen.clear();
                        panel.updateFilterLabel();
                        // Focus moves to the filter button. An uninitialised button throws, and
                        // the reload is not started.
                        View view = panel.filterButton;
                        if (view == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("filterButton");
                            throw null;
                        }
                        view.requestFocus();
                        panel.loadNextPage();
                    }
                    return unit;
                }
                case 1: {
                    MainActivity activity = (MainActivity) second;
                    app.series.SeriesDetail seriesDetail = (app.series.SeriesDetail) third;
                    Y1.n_2 holder = (Y1.n_2) first;
                    String label = (String) fourth;
                    // Kind 1: tvTools and library must both be initialised on the activity.
                    // Otherwise an exception is thrown and no menu is shown.
                    ClientSettings tools = activity.tvTools;
                    if (tools == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tvTools");
                        throw null;
                    }
                    app.series.SeriesInfo info = seriesDetail.series;
                    String title = info.title;
                    BookLibrary library = activity.library;
                    if (library == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("library");
                        throw null;
                    }
                    // The three menu entries are favourite state, watch-later state and a fixed third
                    // label, in the order MultiCallback 1 takes them.
                    String firstLabel= library.isSaved(info.id) ? LocalizedStrings.getString(R.string.later_remove) : LocalizedStrings.getString(R.string.later_add);
                    BookLibrary library2 = activity.library;
                    if (library2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("library");
                        throw null;
                    }
                    List list = L1.k_2.A(new String[]{
                            library2.isFavorite(seriesDetail.series.id) ? LocalizedStrings.getString(R.string.favorite_remove) : LocalizedStrings.getString(R.string.favorite_add),
                            firstLabel, LocalizedStrings.getString(R.string.not_interested)});
                    // The menu is anchored at the holder's more view. The callback gets the same
                    // activity, series, holder and label so it can act on the chosen entry.
                    Object moreView = holder.g;
                    if (moreView == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("more");
                        throw null;
                    }
                    ClientSettings.showMenu(tools, title, list, (TextView) moreView, new MultiCallback(activity, seriesDetail, holder, label));
                    return unit;
                }
                case 2: {
                    // Kind 2: the mark becomes a single-entry bookshelf update that is sent
                    // through the adapter with the session, and the unwrapped response is
                    // returned.
                    app.series.SeriesAdapter adapter = (app.series.SeriesAdapter) second;
                    app.series.AccountSession session = (app.series.AccountSession) first;
                    app.series.AccountMark mark = (app.series.AccountMark) third;
                    Map map = (Map) fourth;
                    app.series.SeriesInfo series = mark.series;
                    String seriesId = series.id;
                    int selected = mark.selected ? 1 : 0;
                    // The modify time is capped at the value supplied by adapter.primary. For
                    // example, updatedAt 2000 with a supplied 1500 sends 1500.
                    long modifyTime = mark.updatedAt;
                    long longValue = ((Number) ((X1.a_2) adapter.primary).a()).longValue();
                    if (modifyTime > longValue) {
                        modifyTime = longValue;
                    }
                    // Series missing from the map default to book type 2.
                    Integer integer = (Integer) map.get(series.id);
                    int bookType;
                    if (integer != null) {
                        bookType = integer.intValue();
                    } else {
                        bookType = 2;
                    }
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(seriesId, "seriesId");
                    // The id must be a decimal number of 1 to 30 digits with no leading zero: "42"
                    // passes, while "042" and an empty id throw.
                    Pattern pattern = Pattern.compile("[1-9][0-9]{0,29}");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
                    if (!pattern.matcher(seriesId).matches()) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                    // Only book types 2 to 5 are accepted. Any other type throws before the
                    // request is built.
                    if (!L1.z_2.y(new Integer[]{2, 3, 4, 5}).contains(Integer.valueOf(bookType))) {
                        throw new IllegalArgumentException("\u6536\u85cf\u4f5c\u54c1\u7c7b\u578b\u6682\u4e0d\u652f\u6301");
                    }
                    // The operate type is the inverse of mark.selected: a selected mark sends 0
                    // and an unselected one sends 1.
                    JSONObject object = new JSONObject().put("is_cancelled", false)
                            .put("update_bookshelf_video_list",
                            new JSONArray()
                            .put(new JSONObject().put("book_id", seriesId).put("book_type", bookType)
                            .put("modify_time", modifyTime).put("video_shelf_operate_type", selected ^ 1)));
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(object, "put(...)");
                    return app.series.SeriesAdapter.unwrapResponse(app.series.SeriesAdapter.request(adapter, "/reading/bookapi/bookshelf/video/update/v", null, session, object, 6));
                }
                default: {
                    // Default kind: holder.g is the cursor passed to the source and is updated as
                    // pages arrive, so this state carries into later calls.
                    Y1.n_2 holder = (Y1.n_2) first;
                    MultiActionHandler sourceFactory = (MultiActionHandler) second;
                    Y1.k_2 retryUsed = (Y1.k_2) third;
                    Set<String> seen = (Set<String>) fourth;
                    // Fetch up to six pages until one has unseen series or the cursor runs out
                    for (int attempt = 0; attempt < 6; attempt++) {
                        app.series.RecommendationPage page;
                        ThreadLocal scope = app.series.CancelableScope.currentScope;
                        // The deadline is checked before each fetch and again after it succeeds.
                        app.util2.MediaUtils.checkDeadline();
                        try {
                            if (false) {
                                throw (app.series.DownloadException) null;
                            }
                            page = (app.series.RecommendationPage) sourceFactory.b(holder.g);
                        } catch (app.series.DownloadException error) {
                            // A download error is rethrown when no cursor was in use or the single
                            // restart is already spent. Otherwise the flag is set and the cursor
                            // is dropped so the next attempt starts from the beginning, and that
                            // restart still counts toward the six attempts.
                            if (holder.g == null || retryUsed.g) {
                                throw error;
                            }
                            retryUsed.g = true;
                            holder.g = null;
                            continue;
                        }
                        app.util2.MediaUtils.checkDeadline();
                        // The cursor advances before filtering, so a page whose items are all
                        // dropped is not fetched again.
                        holder.g = page.next;
                        Iterable items = page.items;
                        // Duplicates within a page are removed by series id, keeping the first
                        // occurrence, before series in seen are filtered out.
                        HashSet freshKeys = new HashSet();
                        ArrayList uniqueItems = new ArrayList();
                        for (Object item : items) {
                            Object video;
                            Object copy = video = item;
                            if (freshKeys.add(((app.series.RecommendationVideo) video).series.id)) {
                                uniqueItems.add(copy);
                            }
                        }
                        ArrayList acceptedItems = new ArrayList();
                        for (Object item : uniqueItems) {
                            Object video;
                            Object copy = video = item;
                            if (!seen.contains(((app.series.RecommendationVideo) video).series.id)) {
                                acceptedItems.add(copy);
                            }
                        }
                        // A page is returned once it has any unseen series. It is also returned
                        // when the cursor is null because no pages remain, and its list may then
                        // be empty.
                        if (!acceptedItems.isEmpty() || holder.g == null) {
                            app.series.RecommendationPage copied = app.series.RecommendationPage.copy(page, acceptedItems, null, 2);
                            return new app.series.RecommendationBatch(copied, null, 6);
                        }
                    }
                    // After six attempts without a usable page, an empty page is returned. It
                    // keeps the current cursor, so a later call resumes from there.
                    app.series.RecommendationCursor cursor = (app.series.RecommendationCursor) holder.g;
                    L1.r_2 emptyList = L1.r_2.g_3;
                    app.series.RecommendationPage emptyPage = new app.series.RecommendationPage(emptyList, cursor);
                    return new app.series.RecommendationBatch(emptyPage, null, 6);
                }
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * The cast to an inferred type parameter lets the compiler accept rethrowing any throwable
     * without declaring it. The return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
