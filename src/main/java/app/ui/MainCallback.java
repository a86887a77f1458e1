/*
 * Routes one MainActivity event to its handler by the branch number fixed at construction. The
 * single argument is cast to what that branch needs: a Throwable, an Integer index, an
 * AccountSession, a ResultCallback, a Long position, a Runnable, a Boolean, a String or a
 * SeriesInfo. Each branch updates activity fields or calls activity methods, then returns Unit.
 * Several branches need activity properties that are set later. If one is still unset,
 * Intrinsics.throwUninitializedPropertyAccessException throws, and the throw null after it is
 * never reached.
 */
package app.ui;

import android.content.SharedPreferences;
import android.widget.EditText;

import app.function.ResultCallback;
import kotlin.Unit;
import app.series.AccountSession;
import app.series.AdPlayback;
import app.series.LoadState;
import app.series.CacheKey;
import app.series.SeriesInfo;
import app.support.CommonUtils;
import app.sync.ArrayUtils;
import app.sync.EmptyLists;
import app.text.StringUtils;
import com.lordavio.tv.MainActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

// One callback class for several MainActivity callbacks; branch selects which one runs.
public final class MainCallback implements X1.l_2 {
    /**
     * Values 0 to 11 pick the cases below; any other value falls to the default case.
     */
    public final int branch;
    public final MainActivity activity;

    public MainCallback(MainActivity mainActivity, int i) {
        this.branch = i;
        this.activity = mainActivity;
    }

    @Override // app.function.ResultCallback
    public final Object invoke(Object obj) {
        MainActivity mainActivity5 = this.activity;
        Unit unit = Unit.INSTANCE;
        switch (this.branch) {
            case 0: {
                Throwable th = (Throwable) obj;
                int i = MainActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(th, "problem");
                // A destroyed activity ignores the error. Otherwise the error is kept in
                // loadError, but the error screen is shown only once libraryReady is set.
                if (!mainActivity5.isDestroyed()) {
                    mainActivity5.loadError = th;
                    if (mainActivity5.libraryReady) {
                        mainActivity5.showErrorScreen(th);
                    }
                }
                return unit;
            }
            case 1: {
                int intValue = ((Integer) obj).intValue();
                AccountStore preferenceStore = mainActivity5.adPreferences;
                if (preferenceStore != null) {
                    ((SharedPreferences) preferenceStore.prefs).edit().putInt("completed", CommonUtils.clampInt(intValue, 0, 99)).apply();
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("adPreferences");
                throw null;
            }
            case 2: {
                int intValue2 = ((Integer) obj).intValue();
                mainActivity5.currentIndex = intValue2;
                // Pages hold 20 items: by integer division, index 45 gives page 2 and index 19
                // gives page 0.
                mainActivity5.pageIndex = intValue2 / 20;
                mainActivity5.showDetailScreen(true, null);
                return unit;
            }
            case 3: {
                int intValue3 = ((Integer) obj).intValue();
                int i = MainActivity.REQUEST_CODE;
                // The argument is a position in CacheKey.ALL.
                CacheKey cacheKey = (CacheKey) CacheKey.ALL.get(intValue3);
                BookLibrary libraryDao2 = mainActivity5.library;
                if (libraryDao2 != null) {
                    // Choosing the content type already in use does nothing; the reset below runs
                    // only on a real change.
                    if (libraryDao2.getContentType() != cacheKey) {
                        ClientSettings clientSettings2 = mainActivity5.tvTools;
                        if (clientSettings2 != null) {
                            clientSettings2.clear();
                            EditText textView = mainActivity5.searchInput;
                            if (textView == null) {
                                textView = null;
                            }
                            if (textView != null) {
                                // The trimmed search text is captured before the reset so that the
                                // showTab decision below sees the typed query.
                                mainActivity5.searchQuery = StringUtils.trim(textView.getText().toString()).toString();
                            }
                            BookLibrary libraryDao3 = mainActivity5.library;
                            if (libraryDao3 != null) {
                                libraryDao3.setContentType(cacheKey);
                                // Only the HOME and SEARCH entries are dropped from both caches;
                                // entries for other tabs survive the switch.
                                for (TabKind playbackMode : (List<TabKind>) ArrayUtils.known(new TabKind[]{TabKind.HOME, TabKind.SEARCH})) {
                                    mainActivity5.cachedEpisodes.remove(playbackMode);
                                    mainActivity5.filterMap.remove(playbackMode);
                                }
                                mainActivity5.releaseResources();
                                // Paging restarts at page 1 with an empty list and no forward
                                // page, filter or focused tag, so no paging state from the old
                                // content type remains.
                                mainActivity5.currentPage = 1;
                                mainActivity5.items = EmptyLists.EMPTY_LIST;
                                mainActivity5.canGoForward = false;
                                mainActivity5.filter = null;
                                mainActivity5.lastFocusedTag = "";
                                TabKind playbackMode2 = mainActivity5.currentTab;
                                TabKind playbackMode3 = TabKind.HOME;
                                // The first flag is true on HOME or RECOMMEND, or when a search
                                // query is present. The third is false only on RECOMMEND. The
                                // other arguments, including 26, are passed as given.
                                MainActivity.showTab(mainActivity5, (playbackMode2 == playbackMode3 || playbackMode2 == TabKind.RECOMMEND || !StringUtils.isBlank(mainActivity5.searchQuery)), false, mainActivity5.currentTab != TabKind.RECOMMEND, false, null, 26);
                                return unit;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("library");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("tvTools");
                        throw null;
                    }
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("library");
                throw null;
            }
            case 4: {
                AccountSession accountSession = (AccountSession) obj;
                int i = MainActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(accountSession, "verified");
                // Account and data provider take the new session before accountDevice is read, so
                // they keep it even when an unset accountDevice makes this call throw.
                mainActivity5.account = accountSession;
                mainActivity5.getDataProvider().setSession(accountSession);
                DeviceLinkSync deviceLinkSync = mainActivity5.accountDevice;
                if (deviceLinkSync != null) {
                    deviceLinkSync.enqueueUserSession(accountSession);
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("accountDevice");
                throw null;
            }
            case 5: {
                ResultCallback resultCallback = (ResultCallback) obj;
                int i = MainActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(resultCallback, "saved");
                BookLibrary libraryDao = mainActivity5.library;
                if (libraryDao != null) {
                    // Only an idle, loaded library runs the check on its executor, which receives
                    // the callback. Otherwise the callback gets FALSE at once, on this thread.
                    if (!libraryDao.loading && libraryDao.isLoaded()) {
                        libraryDao.executor.execute(new UpgradeCheckAction(libraryDao, (X1.l_2) resultCallback, 0));
                        return unit;
                    }
                    resultCallback.invoke(Boolean.FALSE);
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("library");
                throw null;
            }
            case 6: {
                long longValue = ((Long) obj).longValue();
                // Seeks only when the library is ready and the player screen is shown; areEqual
                // also tolerates a null currentScreen.
                if (mainActivity5.libraryReady && Intrinsics.areEqual(mainActivity5.currentScreen, "player")) {
                    mainActivity5.seekTo2(longValue);
                }
                return unit;
            }
            case 7: {
                Runnable runnable = (Runnable) obj;
                int i = MainActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(runnable, "it");
                // Cancels the runnable if it is still queued on mainHandler.
                mainActivity5.mainHandler.removeCallbacks(runnable);
                return unit;
            }
            case 8: {
                boolean booleanValue = ((Boolean) obj).booleanValue();
                AdPlayback adPlayback = mainActivity5.episodeAds;
                if (adPlayback != null) {
                    // Branch 8: true only suspends. False resumes: an ad cut off mid-show waits for
                    // the host again, otherwise waiting content is delivered.
                    // Nothing happens while episodeAds is null.
                    if (booleanValue) {
                        adPlayback.foreground = false;
                    } else {
                        adPlayback.foreground = true;
                        adPlayback.pendingResult = false;
                        if (adPlayback.isActive()) {
                            adPlayback.showGeneration += 1L;
                            adPlayback.loadGeneration += 1L;
                            adPlayback.phase = LoadState.WAITING_FOR_HOST;
                            // A failing reset is caught, so notifyUI and the layout update still
                            // run.
                            try {
                                adPlayback.controller.reset();
                            } catch (Throwable th) {
                                com.google.ads.interactivemedia.v3.impl.u_2.f(th);
                            }
                            // As when ads are revoked mid-show: the waiting content goes on.
                            adPlayback.notifyUI();
                        } else {
                            adPlayback.notifyUI();
                        }
                        // Runs on every resume, whether or not an ad was active; suspending skips
                        // it.
                        mainActivity5.adTicker.updateLayout();
                    }
                }
                return unit;
            }
            case 9: {
                String str = (String) obj;
                int i = MainActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(str, "it");
                // Case 3 later resets this tag to an empty string.
                mainActivity5.lastFocusedTag = str;
                return unit;
            }
            case 10: {
                SeriesInfo seriesInfo = (SeriesInfo) obj;
                int i = MainActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(seriesInfo, "it");
                MainActivity.navigateTo(mainActivity5, seriesInfo, false, false, 14);
                return unit;
            }
            case 11: {
                int intValue4 = ((Integer) obj).intValue();
                int i = MainActivity.REQUEST_CODE;
                mainActivity5.switchEpisode(intValue4);
                return unit;
            }
            // Covers every other branch value; the argument is an episode index. Choosing the
            // current episode only closes the picker. Choosing another closes it and selects that
            // episode, passing 0L, false, null and 126 as given.
            default: {
                int intValue5 = ((Integer) obj).intValue();
                MainActivity mainActivity7 = mainActivity5;
                if (intValue5 == mainActivity7.currentIndex) {
                    EpisodePickerDialog episodePickerDialog = mainActivity7.hudView;
                    if (episodePickerDialog != null) {
                        episodePickerDialog.dismiss();
                    }
                } else {
                    EpisodePickerDialog episodePickerDialog2 = mainActivity7.hudView;
                    if (episodePickerDialog2 != null) {
                        episodePickerDialog2.dismiss();
                    }
                    MainActivity.selectEpisode(mainActivity7, intValue5, 0L, false, null, 126);
                }
                return unit;
            }
        }
    }
}
