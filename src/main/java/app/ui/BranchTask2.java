/*
 * Holds three unrelated deferred actions in one class, chosen by caseIndex. Case 0 starts an ad
 * splash countdown or releases the splash. Case 1 shows or hides a beta entry in the main activity
 * and relinks focus between two rows. Any other index pages through a feed loader until it finds
 * recommendations whose series ids are new, or gives up. The shared fields are untyped and are
 * cast per case, so each constructor call must supply the types its case expects. Any throwable,
 * checked ones included, leaves invoke unchanged through rethrow.
 */
package app.ui;

import android.content.res.Resources;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dispatch2.SplashSpec;
import app.series.AdPlacement;
import app.series.CancelableScope;
import app.series.DownloadException;
import app.series.FeedLoader;
import app.series.RecommendationBatch;
import app.series.RecommendationCursor;
import app.series.RecommendationPage;
import app.series.RecommendationVideo;
import app.tasks.Cancellation;

import com.lordavio.tv.MainActivity;
import com.lordavio.tv.R;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

public final class BranchTask2 implements X1.a_2 {
    public final int caseIndex;
    public final Object ownerA;
    public final Object ownerB;
    public final Object ownerC;
    public final Object ownerD;
    public final Object ownerE;

    /**
     * The arguments come in the order A, D, B, C, E. For the default case, ownerA must be a
     * FeedLoader, ownerD a cursor ObjectRef, ownerB a BooleanRef, ownerC a Set of shown ids and
     * ownerE a LinkedHashSet of excluded ids.
     */
    public BranchTask2(Object ownerA, Object ownerD, Serializable ownerB, Object ownerC, Object ownerE, int caseIndex) {
        this.caseIndex = caseIndex;
        this.ownerA = ownerA;
        this.ownerD = ownerD;
        this.ownerB = ownerB;
        this.ownerC = ownerC;
        this.ownerE = ownerE;
    }

    /**
     * Always builds case 0: overlay, placement, container, the splash to try and its SplashSpec.
     */
    public BranchTask2(AdOverlayController overlay, AdPlacement placement, FrameLayout container, AdOverlayController splash, SplashSpec config) {
        this.caseIndex = 0;
        this.ownerA = overlay;
        this.ownerB = placement;
        this.ownerC = container;
        this.ownerD = splash;
        this.ownerE = config;
    }

    @Override
    public final Object invoke() {
        try {
            // In the default case this counts pages that yielded no new items; it is never reset
            // inside the loop.
            int attempt = 0;
            switch (this.caseIndex) {
                case 0: {
                    AdOverlayController overlay = (AdOverlayController) this.ownerA;
                    int duration = ((AdPlacement) this.ownerB).durationSeconds;
                    FrameLayout container = (FrameLayout) this.ownerC;
                    // If tryShowSplash rejects the spec, the splash is released and no countdown
                    // state is set.
                    if (AdOverlayController.tryShowSplash((AdOverlayController) this.ownerD, (SplashSpec) this.ownerE)) {
                        overlay.countdownActive = true;
                        Log.i("LordavioTV", "Ad splash display started");
                        // The product is taken in long arithmetic and added to the boot-relative
                        // clock. For example, 5 seconds at elapsed time 100000 ms gives an end of
                        // 105000 ms.
                        overlay.countdownEnd = duration * 1000L + SystemClock.elapsedRealtime();
                        TextView label = overlay.createLabel(container);
                        Resources resources = LocalizedStrings.appResources;
                        label.setText(LocalizedStrings.getString(R.string.ad_countdown, Integer.valueOf(duration)));
                        overlay.countdownText = label;
                    } else {
                        overlay.releaseSplash();
                    }

                    return Unit.INSTANCE;
                }
                case 1: {
                    Ref.ObjectRef beta = (Ref.ObjectRef) this.ownerA;
                    MainActivity activity = (MainActivity) this.ownerD;
                    Ref.ObjectRef updates = (Ref.ObjectRef) this.ownerB;
                    LinearLayout firstRow = (LinearLayout) this.ownerC;
                    LinearLayout secondRow = (LinearLayout) this.ownerE;
                    int requestCode = MainActivity.REQUEST_CODE;
                    // A detached label is left untouched, so a late callback does not change views
                    // that are no longer shown.
                    if (((TextView) beta.element).isAttachedToWindow()) {
                        ConnectionHolder updater = activity.updater;
                        if (!updater.isBetaAvailable()) {
                            // The beta entry is about to be hidden, so move focus away from it first.
                            if (((TextView) beta.element).hasFocus()) {
                                ((TextView) updates.element).requestFocus();
                            }
                        }

                        View view = (TextView) beta.element;
                        // 8 is View.GONE and 0 is View.VISIBLE. Focus neighbours are relinked
                        // afterwards because the set of visible rows may have changed.
                        view.setVisibility(!activity.updater.isBetaAvailable() ? 8 : 0);
                        MainActivity.linkFocusNeighbors(firstRow, secondRow, activity);
                    }

                    return Unit.INSTANCE;
                }
                default: {
                    FeedLoader loader = (FeedLoader) this.ownerA;
                    Ref.ObjectRef cursor = (Ref.ObjectRef) this.ownerD;
                    Ref.BooleanRef loaded = (Ref.BooleanRef) this.ownerB;
                    Set shownIds = (Set) this.ownerC;
                    Set excludedIds = (LinkedHashSet) this.ownerE;
                    // Set to 1 after the single restart from a null cursor; a second download
                    // failure is then rethrown.
                    int retried = 0;

                    while (attempt < 6) {
                        ThreadLocal current = CancelableScope.current;
                        // Cancellation is checked both before and after each load, so a cancelled
                        // scope stops before its results are used.
                        Cancellation.check();

                        RecommendationPage page;
                        try {
                            if (false) {
                                throw (DownloadException) null;
                            }
                            page = (RecommendationPage) loader.load(cursor.element);
                        } catch (DownloadException e) {
                            // A failing cursor is retried once from the first page.
                            if (cursor.element == null || retried != 0) {
                                throw e;
                            }

                            cursor.element = null;
                            retried = 1;
                            // The restart skips the attempt increment, so it does not use up one
                            // of the six page attempts.
                            continue;
                        }

                        Cancellation.check();
                        // The cursor and the loaded flag are written to the shared refs, so the
                        // caller sees how far paging got even when no batch is found.
                        cursor.element = page.next;
                        loaded.element = true;
                        Iterable items = page.items;
                        ArrayList fresh = new ArrayList<>();

                        for (Object item : items) {
                            RecommendationVideo video = (RecommendationVideo) item;
                            // Drops items whose series id is already shown or is excluded.
                            if (!shownIds.contains(video.series.id) && !excludedIds.contains(video.series.id)) {
                                fresh.add(item);
                            }
                        }

                        // Keeps only the first item for each series id within the page; for ids
                        // [a, b, a, c] this gives [a, b, c].
                        HashSet seenIds = new HashSet<>();
                        ArrayList distinct = new ArrayList<>();

                        for (Object item : fresh) {
                            if (seenIds.add(((RecommendationVideo) item).series.id)) {
                                distinct.add(item);
                            }
                        }

                        if (!distinct.isEmpty()) {
                            // The first page with any new item ends the search and returns a copy
                            // of that page holding only those items.
                            return new RecommendationBatch(RecommendationPage.copy(page, distinct, null, 2), null, 2);
                        }

                        // A null next cursor means there is no further page, so the loop stops
                        // before using up its attempts.
                        if (cursor.element == null) {
                            break;
                        }

                        ++attempt;
                    }

                    // After six pages with no new items, or at the end of the feed, returns an
                    // empty page carrying the remaining cursor, an IOException and the tag
                    // "home_v2".
                    return new RecommendationBatch(new RecommendationPage(L1.r_2.g_3, (RecommendationCursor) cursor.element), new IOException("手机首页暂未返回新的可播放推荐"), "home_v2");
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Because T is inferred as unchecked at the call site, checked exceptions pass through invoke
     * without being declared; the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
