/*
 * Gives several unrelated one-argument callbacks one ResultCallback entry point. Each case casts
 * the three captured objects and the argument to the types that its caller supplies. The cases
 * finish an account sync on error, show a splash ad asset in a fullscreen dialog, record a failed
 * search page, apply a chosen playback resolution by restarting the preview, act on a detail-menu
 * choice, pick between an index callback and a fallback by bounds, and fetch a discover page.
 * Every case returns Unit except the default one, which returns the result of
 * repository.fetchRankPage.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.core.Results;
import app.dispatch2.SplashSpec;
import app.function.Action;
import app.function.ResultCallback;
import app.series.AdPlacement;
import app.series.AllSearchCursor;
import app.series.AllSearchPage;
import app.series.DiscoverConfig;
import app.series.DiscoverCursor;
import app.series.DiscoverSelection;
import app.series.PageAggregator;
import app.series.SearchExpiredException;
import app.series.SeriesAdapter;
import app.series.SeriesDetail;
import app.sync.EmptyLists;
import com.lordavio.tv.MainActivity;
import com.lordavio.tv.R;
import com.google.ads.interactivemedia.v3.impl.u_2;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

// Several one-argument callbacks in one class; $tag picks the behaviour.
public final class StepAction implements ResultCallback {
    /**
     * The captured objects must match the casts of the case that $tag selects; any other tag value
     * runs the default case.
     */
    public final int $tag;
    public final Object first;
    public final Object second;
    public final Object third;

    public StepAction(Object first, Object second, Object third, int tag) {
        $tag = tag;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object arg) {
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        Unit unit = Unit.INSTANCE;
        switch ($tag) {
            case 0: {
                SyncValidityCheck check = (SyncValidityCheck) first;
                AccountSync sync = (AccountSync) second;
                BookLibrary library = (BookLibrary) third;
                // The throwable is only checked for null; every error ends the sync session in the
                // same way.
                Intrinsics.checkNotNullParameter((Throwable) arg, "it");
                AccountSync.finishSession(check, sync, library);
                return unit;
            }
            case 1: {
                AdOverlayController controller = (AdOverlayController) first;
                SplashSpec spec = (SplashSpec) second;
                AdPlacement placement = (AdPlacement) third;
                AdContentHolder handle = (AdContentHolder) arg;
                Intrinsics.checkNotNullParameter(handle, "asset");
                // When canShowSplash refuses, both the asset and the controller's splash state are
                // released and no dialog is created.
                if (!AdOverlayController.canShowSplash(controller, spec)) {
                    handle.release();
                    controller.releaseSplash();
                } else {
                    // The handle and, below, the dialog are stored on the controller before
                    // handle.show runs, so the controller holds both when releaseSplash is called
                    // after a failed show.
                    controller.splashHandle = handle;
                    FrameLayout frameLayout = new FrameLayout(controller.activity);
                    frameLayout.setBackgroundColor(-16777216);
                    Dialog dialog = new Dialog(controller.activity, android.R.style.Theme_Material_NoActionBar_Fullscreen);
                    dialog.setCancelable(false);
                    dialog.setContentView(frameLayout);
                    dialog.setOnKeyListener(new AdKeyListener(0, controller));
                    dialog.show();
                    Window window = dialog.getWindow();
                    if (window != null) {
                        window.setLayout(-1, -1);
                        window.getDecorView().setSystemUiVisibility(4102);
                    }
                    controller.splashDialog = dialog;
                    // releaseCallback runs once the dialog is visible and before the asset is
                    // shown into it.
                    controller.releaseCallback.run();
                    Object obj;
                    // A successful show leaves obj as Unit. A throwable is passed through u_2.f,
                    // and when Results.exceptionOrNull finds an exception in the result, the
                    // splash is released.
                    try {
                        handle.show(controller.activity, frameLayout, false, new BranchTask2(controller, placement, frameLayout, controller, spec),
                                new MenuAction(0, controller, AdOverlayController.class, "finishSplash", "finishSplash()V", 0, 0, 1));
                        obj = unit;
                    } catch (Throwable e) {
                        obj = u_2.f(e);
                    }
                    if (Results.exceptionOrNull(obj) != null) {
                        controller.releaseSplash();
                    }
                }
                return unit;
            }
            case 2: {
                PageAggregator pager = (PageAggregator) first;
                SearchPanel panel = (SearchPanel) second;
                String query = (String) third;
                Throwable error = (Throwable) arg;
                Intrinsics.checkNotNullParameter(error, "problem");
                // Loading is cleared first on every error, so the pager can request a page again.
                pager.loading = false;
                // An expired search marks the panel and its grid expired and appends nothing. Any
                // other error appends an empty page that carries the search_unavailable text, with
                // the pager's current cursor or, if it has none, a new cursor for the query.
                if (error instanceof SearchExpiredException) {
                    panel.expired = true;
                    if (panel.grid != null) {
                        panel.grid.setExpired(true);
                    }
                } else {
                    AllSearchCursor base = pager.paging != null ? pager.paging : new AllSearchCursor(query, null, 0, 254);
                    String stringWithFallback = LocalizedStrings.getFormattedString(R.string.search_unavailable);
                    EmptyLists emptyLists = EmptyLists.INSTANCE;
                    pager.appendPage(new AllSearchPage(emptyLists, base, stringWithFallback, null, 8));
                }
                // The grid refresh and focus restore run for both kinds of error.
                if (panel.grid != null) {
                    panel.grid.onItemsChanged();
                }
                panel.restoreFocusIfNeeded();
                return unit;
            }
            case 3: {
                MainActivity mainActivity = (MainActivity) first;
                List data = (List) second;
                PlayerOverlayView overlay = (PlayerOverlayView) third;
                // The argument is a position in data, which holds integer resolution values; an
                // out-of-range position makes data.get throw.
                int index = (Integer) arg;
                BookLibrary library = mainActivity.library;
                if (library == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("library");
                }
                // The comparison is made before the new value is saved, so playback restarts only
                // on a real change. For example, a saved value of 720 and a pick of 720 only
                // re-saves; a pick of 1080 restarts.
                boolean onIndexChanged = library.getPreferredResolution() != ((Number) data.get(index)).intValue();
                BookLibrary library2 = mainActivity.library;
                if (library2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("library");
                }
                library2.setPreferredResolution(((Number) data.get(index)).intValue());
                if (onIndexChanged) {
                    app.series.RecommendationVideo current = mainActivity.accountLookup.current();
                    if (current != null) {
                        String str2 = current.videoId;
                        RecommendPlayerController recommendationPreview2 = mainActivity.recommendationPreview;
                        if (recommendationPreview2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("recommendationPreview");
                        }
                        // The enabled flag is read before applyDefaultOptions runs and is passed
                        // to startPlayback unchanged.
                        boolean z2 = recommendationPreview2.flags.enabled;
                        MainActivity.applyDefaultOptions(mainActivity, 3);
                        RecommendPlayerController recommendationPreview3 = mainActivity.recommendationPreview;
                        if (recommendationPreview3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("recommendationPreview");
                        }
                        // The resume position is looked up by video id and is 0 when none is
                        // stored.
                        Long l = (Long) mainActivity.resumePositions.get(str2);
                        long longValue = l == null ? 0L : l.longValue();
                        BookLibrary library3 = mainActivity.library;
                        if (library3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("library");
                        }
                        int i = library3.getPreferredResolution();
                        BookLibrary library4 = mainActivity.library;
                        if (library4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("library");
                        }
                        // The current video restarts at its saved position with the new resolution
                        // and the library's speed. The seen flag comes from whether seenIds
                        // contains the video id.
                        RecommendPlayerController.startPlayback(recommendationPreview3, current, overlay, longValue, i, library4.getPlaybackSpeed(), mainActivity.seenIds.contains(str2), z2, null, null, 384);
                        mainActivity.updateRecommendationPreview();
                    }
                }
                return unit;
            }
            case 4: {
                MainActivity mainActivity = (MainActivity) first;
                SeriesDetail series = (SeriesDetail) second;
                View anchor = (TextView) third;
                OverlayAction action = (OverlayAction) arg;
                Intrinsics.checkNotNullParameter(action, "choice");
                // The choice is acted on only while the player screen still shows the same detail
                // page and the anchor is attached; otherwise it is dropped.
                if (Intrinsics.areEqual(mainActivity.currentScreen, "player") && mainActivity.detailPage == series && anchor.isAttachedToWindow()) {
                    // LATER toggles the favorite at once. Every other action is posted to the main
                    // handler as a MoreMenuTask with code 1.
                    if (action == OverlayAction.LATER) {
                        mainActivity.toggleFavorite(series.series);
                    } else {
                        mainActivity.mainHandler.post(new MoreMenuTask(mainActivity, series, anchor, action, 1));
                    }
                }
                return unit;
            }
            case 5: {
                List list = (List) first;
                ResultCallback index = (ResultCallback) second;
                Action fallback = (Action) third;
                int intValue = ((Integer) arg).intValue();
                // Only the upper bound is checked. With a list of size 3, index 2 calls the index
                // callback, index 3 runs the fallback, and a negative index reaches the callback.
                if (intValue < list.size()) {
                    index.invoke(Integer.valueOf(intValue));
                } else {
                    fallback.run();
                }
                return unit;
            }
            default: {
                SeriesAdapter repository = (SeriesAdapter) first;
                DiscoverConfig config = (DiscoverConfig) second;
                DiscoverSelection selection = (DiscoverSelection) third;
                DiscoverCursor cursor = (DiscoverCursor) arg;
                Intrinsics.checkNotNullParameter(config, "config");
                Intrinsics.checkNotNullParameter(selection, "selection");
                // The selection is first normalized by the config, and the fetch result is
                // returned to the caller instead of Unit.
                return repository.fetchRankPage(config, config.normalizeSelection(selection), cursor);
            }
        }
    }
}
