/*
 * Dispatches one of many MainActivity actions from a single a() method: paging, reloading,
 * replaying, teardown and state queries, with the mode fixed at construction picking the branch.
 * Branches read and write shared activity fields such as currentPage, lastFocusedTag,
 * libraryReady, currentScreen and adPending, so the result depends on when an instance is invoked.
 * Some branches wire up further instances; for example, mode 5 installs a mode-13 instance as the
 * library listener. Lateinit fields that are null raise UninitializedPropertyAccessException
 * through kotlin.jvm.internal.Intrinsics, in several branches after earlier steps have already
 * run.
 */
package app.ui;

import android.media.session.MediaSession;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.media3.exoplayer.ExoPlayer;

import app.dispatch.DispatchRunnable;
import app.series.AdPlayback;
import app.series.SearchMode;
import app.sync.EmptyLists;
import com.lordavio.tv.MainActivity;
import com.lordavio.tv.R;

/**
 * One action per mode on the activity. Modes 2, 10, 12, 14, 17, 24 and 30 return a Boolean, 20 returns
 * the account and 23 the library. All other modes run a side effect and return kotlin.Unit.INSTANCE.
 */
public final class StateSupplier implements X1.a_2 {
    // Selects which activity callback this instance runs
    public final int mode;
    /**
     * Fields are read through this reference on every call, so later calls see changes the
     * activity has made in the meantime.
     */
    public final MainActivity activity;

    public StateSupplier(MainActivity mainActivity, int i) {
        this.mode = i;
        this.activity = mainActivity;
    }

    @Override
    public Object a() {
        // z starts false and z2 starts true; the Boolean branches flip them only under their
        // conditions, so these defaults are the answers whenever the conditions fail.
        boolean z = false;
        boolean z2 = true;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        MainActivity mainActivity = this.activity;
        switch (this.mode) {
            case 0:
                // Goes back one page only from page 2 or above, and page 1 stays unchanged; e.g.
                // currentPage 3 becomes 2, then the tab is shown again with the opposite of
                // library mode.
                int i = mainActivity.currentPage;
                if (i > 1) {
                    mainActivity.currentPage = i - 1;
                    // Cleared so that no card id from the previous page stays recorded.
                    mainActivity.lastFocusedTag = "";
                    MainActivity.showTab(mainActivity, !mainActivity.isLibraryMode(), false, false, false, null, 30);
                    return unit;
                }
                return unit;
            case 1:
                // No upper bound is checked here; canGoForward alone decides whether currentPage
                // grows.
                if (mainActivity.canGoForward) {
                    mainActivity.currentPage++;
                    mainActivity.lastFocusedTag = "";
                    MainActivity.showTab(mainActivity, !mainActivity.isLibraryMode(), false, false, false, null, 30);
                    return unit;
                }
                return unit;
            case 2:
                return Boolean.valueOf(mainActivity.libraryReady);
            case 3:
                int i4 = MainActivity.REQUEST_CODE;
                // Mode 3 passes false to reloadLibrary and mode 8 passes true; otherwise the two
                // are the same.
                mainActivity.reloadLibrary(false);
                return unit;
            case 4:
                // Drops the h and i fields of syncResult before focus moves.
                q1.e_2 pendingResult = mainActivity.syncResult;
                pendingResult.h = null;
                pendingResult.i = null;
                // Outside discovery search, the activity's own search input is focused when
                // present; a null input is skipped rather than throwing.
                if (mainActivity.getSearchMode() == SearchMode.DISCOVERY_SEARCH) {
                    SearchPanel searchPanel = mainActivity.discoverView;
                    // In discovery search, the panel input is focused only if the panel exists, is
                    // not paused and state.searchMode is true. Otherwise nothing is focused here.
                    if (searchPanel != null && !searchPanel.paused && searchPanel.state.searchMode) {
                        View view = searchPanel.searchInput;
                        if (view != null) {
                            view.requestFocus();
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("input");
                            throw null;
                        }
                    }
                } else {
                    View view2 = mainActivity.searchInput;
                    if (view2 != null) {
                        view2.requestFocus();
                    }
                }
                // Whatever view ends up focused gets a DispatchRunnable of kind 13 posted on it,
                // and the toast is shown whether or not anything was focused.
                View currentFocus = mainActivity.getCurrentFocus();
                if (currentFocus != null) {
                    currentFocus.post(new DispatchRunnable(13, mainActivity, currentFocus));
                }
                Toast.makeText(mainActivity, LocalizedStrings.getFormattedString(R.string.voice_permission_denied), 1).show();
                return unit;
            case 5:
                int i5 = MainActivity.REQUEST_CODE;
                // Logs the milliseconds since startMillis; e.g. an elapsedRealtime of 5250 with a
                // startMillis of 4000 logs 1250.
                Log.d("LordavioTV", "启动片单就绪：" + (SystemClock.elapsedRealtime() - mainActivity.startMillis) + "ms");
                BookLibrary libraryDao = mainActivity.library;
                if (libraryDao == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("library");
                    throw null;
                }
                // The listener is replaced before the destroyed and ready checks, so it stays
                // installed even when the rest of this branch is skipped.
                libraryDao.listener = new StateSupplier(mainActivity, 13);
                if (!mainActivity.isDestroyed() && mainActivity.libraryReady) {
                    // Shows the tab and applies the pending search before scanning and syncing; a
                    // null favoriteMonitor throws only after those two steps have already run.
                    MainActivity.showTab(mainActivity, true, true, false, false, null, 28);
                    mainActivity.applyPendingSearch();
                    LibraryScanner libraryScanner = mainActivity.favoriteMonitor;
                    if (libraryScanner != null) {
                        LibraryScanner.startScan(libraryScanner);
                        AccountSync watchHistorySync = mainActivity.accountSync;
                        if (watchHistorySync != null) {
                            AccountSync.requestSync(watchHistorySync, 3);
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("accountSync");
                            throw null;
                        }
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("favoriteMonitor");
                        throw null;
                    }
                }
                return unit;
            case 6:
                // Replays the current episode from the stored position with the stored autoplay
                // flag.
                MainActivity.playEpisode(mainActivity, mainActivity.currentIndex, mainActivity.lastPositionMs, mainActivity.autoPlay, null, 120);
                return unit;
            case 7:
                BookLibrary libraryDao2 = mainActivity.library;
                if (libraryDao2 != null) {
                    // Sets the preferred resolution to 720 first, so the replay that follows uses
                    // it.
                    libraryDao2.setPreferredResolution(720);
                    MainActivity.playEpisode(mainActivity, mainActivity.currentIndex, mainActivity.lastPositionMs, mainActivity.autoPlay, null, 120);
                    return unit;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("library");
                throw null;
            case 8:
                int i6 = MainActivity.REQUEST_CODE;
                mainActivity.reloadLibrary(true);
                return unit;
            case 9:
                int i7 = MainActivity.REQUEST_CODE;
                // Cancels the hint before the label changes; a null playbackText throws only after
                // the cancel.
                mainActivity.cancelHint();
                TextView textView = mainActivity.playbackText;
                if (textView != null) {
                    textView.setText(LocalizedStrings.getFormattedString(R.string.auto_next_cancelled));
                    return unit;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("playbackText");
                throw null;
            case 10:
                // Returns false only when the library is ready, the updater is not ready, no
                // episode ad is pending, and it is not the player screen with adPending set; every
                // other case returns true, including a library that is not ready yet.
                if (mainActivity.libraryReady) {
                    ConnectionHolder connectionHolder = mainActivity.updater;
                    if (connectionHolder == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("updater");
                        throw null;
                    } else if (!connectionHolder.isReady()) {
                        AdPlayback adPlayback = mainActivity.episodeAds;
                        if (adPlayback != null) {
                            if (!adPlayback.hasPending()) {
                                if (!(kotlin.jvm.internal.Intrinsics.areEqual(mainActivity.currentScreen, "player") && mainActivity.adPending)) {
                                    z2 = false;
                                }
                            }
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("episodeAds");
                            throw null;
                        }
                    }
                }
                return Boolean.valueOf(z2);
            case 11:
                int i8 = MainActivity.REQUEST_CODE;
                mainActivity.handleBack();
                return unit;
            case 12:
                ClientSettings clientSettings = mainActivity.tvTools;
                if (clientSettings == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tvTools");
                    throw null;
                } else if (clientSettings.isLocked() || mainActivity.hudView != null || (mainActivity.mediaController != null && mainActivity.mediaController.popup != null)) {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 13:
                // Same call as mode 22; this is the instance that mode 5 installs as the library
                // listener.
                AccountSync watchHistorySync2 = mainActivity.accountSync;
                if (watchHistorySync2 != null) {
                    watchHistorySync2.showPendingStatus(true);
                    return unit;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("accountSync");
                throw null;
            case 14:
                // areEqual compares by equals, so a null currentScreen gives false instead of
                // throwing.
                return Boolean.valueOf(kotlin.jvm.internal.Intrinsics.areEqual(mainActivity.currentScreen, "catalog"));
            case 15:
                int i9 = MainActivity.REQUEST_CODE;
                mainActivity.updateRecommendationPreview();
                return unit;
            case 16:
                BookLibrary libraryDao3 = mainActivity.library;
                if (libraryDao3 != null) {
                    // Replaces the saved searches in the snapshot with EmptyLists.EMPTY, then
                    // calls persist with "searches".
                    libraryDao3.snapshot().searches = EmptyLists.EMPTY;
                    libraryDao3.persist("searches");
                    return unit;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("library");
                throw null;
            case 17:
                // True only when the library is ready and loaded, the catalog screen is shown and
                // the tools are unlocked; tvTools is checked only after the other conditions hold.
                if (mainActivity.libraryReady) {
                    BookLibrary libraryDao4 = mainActivity.library;
                    if (libraryDao4 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("library");
                        throw null;
                    } else if (libraryDao4.isLoaded() && kotlin.jvm.internal.Intrinsics.areEqual(mainActivity.currentScreen, "catalog")) {
                        ClientSettings clientSettings2 = mainActivity.tvTools;
                        if (clientSettings2 != null) {
                            if (!clientSettings2.isLocked()) {
                                z = true;
                            }
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tvTools");
                            throw null;
                        }
                    }
                }
                return Boolean.valueOf(z);
            case 18:
                // Switches the tab first; when a banner slot exists, it then opens the overlay
                // controls and focuses the more anchor. The details preview menu opens either way.
                MainActivity.showTab(mainActivity, false, false, false, false, null, 31);
                PlayerOverlayView playerOverlayView = mainActivity.bannerSlot;
                if (playerOverlayView != null) {
                    PlaybackControls playbackControls = playerOverlayView.overlay;
                    int i10 = PlaybackControls.MODE_NONE;
                    playbackControls.showControls(null);
                    playerOverlayView.moreAnchor.requestFocus();
                }
                mainActivity.showPreviewMenu(OverlayAction.DETAILS);
                return unit;
            case 19:
                int i11 = MainActivity.REQUEST_CODE;
                // Modes 19, 21 and 27 all call refreshLabels.
                mainActivity.refreshLabels();
                return unit;
            case 20:
                // Returns the field without the null check that mode 23 applies.
                return mainActivity.account;
            case 21:
                int i12 = MainActivity.REQUEST_CODE;
                mainActivity.refreshLabels();
                return unit;
            case 22:
                AccountSync watchHistorySync3 = mainActivity.accountSync;
                if (watchHistorySync3 != null) {
                    watchHistorySync3.showPendingStatus(true);
                    return unit;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("accountSync");
                throw null;
            case 23:
                BookLibrary libraryDao5 = mainActivity.library;
                if (libraryDao5 != null) {
                    // Returns the library object itself rather than a snapshot; a null library
                    // throws instead of returning null.
                    return libraryDao5;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("library");
                throw null;
            case 24:
                // True only on the player screen when no ad is pending, loaded or queued, and when
                // there is no player or the player's state is not 4; a null player therefore
                // counts as true.
                if (kotlin.jvm.internal.Intrinsics.areEqual(mainActivity.currentScreen, "player") && !mainActivity.adPending) {
                    AdPlayback adPlayback2 = mainActivity.episodeAds;
                    if (adPlayback2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("episodeAds");
                        throw null;
                    } else if (!adPlayback2.hasLoadedAd() && !adPlayback2.hasPending()) {
                        ExoPlayer player = mainActivity.player;
                        // 4 = playback ended
                        if (!(player != null && ((L.H_2) player).H() == 4)) {
                            z = true;
                        }
                    }
                }
                return Boolean.valueOf(z);
            case 25:
                // Teardown order: the pending task is cancelled and the ad overlay stopped first,
                // then dialogs and playback, then the media session and saved state.
                CancelTarget cancelTarget = mainActivity.pendingTask;
                if (cancelTarget != null) {
                    cancelTarget.cancel();
                }
                q1.e_2 pendingResult2 = mainActivity.syncResult;
                pendingResult2.h = null;
                pendingResult2.i = null;
                AdOverlayController adOverlayController = mainActivity.adController;
                if (adOverlayController != null) {
                    adOverlayController.active = false;
                    adOverlayController.handler.removeCallbacks(adOverlayController.relayoutTask);
                    // The controller is marked inactive and its relayout callback removed before
                    // the gate is claimed and the layout reset, so a relayout queued earlier is
                    // dropped before the reset.
                    adOverlayController.getAppInstance().config.gate.tryClaim();
                    adOverlayController.reset();
                    adOverlayController.updateLayout();
                }
                ClientSettings clientSettings3 = mainActivity.tvTools;
                if (clientSettings3 != null) {
                    clientSettings3.reset();
                    // hudView is dismissed when present and set to null in any case.
                    EpisodePickerDialog episodePickerDialog = mainActivity.hudView;
                    if (episodePickerDialog != null) {
                        episodePickerDialog.dismiss();
                    }
                    mainActivity.hudView = null;
                    AdPlayback adPlayback3 = mainActivity.episodeAds;
                    if (adPlayback3 != null) {
                        adPlayback3.cancelPending();
                        mainActivity.cancelHint();
                        // From here on, each lateinit field is checked only when reached, so a
                        // null recommendationPreview, mediaSession or library throws after the
                        // player and ad state have already been reset.
                        mainActivity.releaseResources2();
                        mainActivity.mainHandler.removeCallbacks(mainActivity.loadCallback);
                        mainActivity.cachedPosition = null;
                        mainActivity.isPaused = false;
                        mainActivity.autoplayDisabled = true;
                        ExoPlayer player2 = mainActivity.player;
                        if (player2 != null) {
                            ((E.g_2) player2).k();
                        }
                        RecommendPlayerController recommendPlayerController = mainActivity.recommendationPreview;
                        if (recommendPlayerController != null) {
                            recommendPlayerController.setPlaybackEnabled(false);
                            AccountStore accountStore = mainActivity.mediaSession;
                            if (accountStore != null) {
                                ((MediaSession) accountStore.storage).setActive(false);
                                // Progress is saved with argument 3 and the library saved before
                                // the window flag is cleared, which is the last step of teardown.
                                MainActivity.saveWatchProgress(mainActivity, 3);
                                BookLibrary libraryDao6 = mainActivity.library;
                                if (libraryDao6 != null) {
                                    libraryDao6.save();
                                    mainActivity.getWindow().clearFlags(128);
                                    return unit;
                                }
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("library");
                                throw null;
                            }
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mediaSession");
                            throw null;
                        }
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("recommendationPreview");
                        throw null;
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("episodeAds");
                    throw null;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tvTools");
                throw null;
            case 26:
                BranchTask2 branchTask2 = mainActivity.detailLoader;
                if (branchTask2 != null) {
                    // Runs the loader synchronously on the caller's thread; with no detailLoader,
                    // nothing happens.
                    branchTask2.run();
                    return unit;
                }
                return unit;
            case 27:
                int i13 = MainActivity.REQUEST_CODE;
                mainActivity.refreshLabels();
                return unit;
            case 28:
                // Resumes playback only when the library is ready and the player screen is shown;
                // the default branch pauses under the same test.
                if (mainActivity.libraryReady && kotlin.jvm.internal.Intrinsics.areEqual(mainActivity.currentScreen, "player")) {
                    mainActivity.setPlaying(true);
                    return unit;
                }
                return unit;
            case 30:
                // Voice search's permission: the microphone may be recorded.
                return Boolean.valueOf(mainActivity.checkSelfPermission(android.Manifest.permission.RECORD_AUDIO) == android.content.pm.PackageManager.PERMISSION_GRANTED);
            default:
                // Reached by mode 29 and by any mode not listed above, all of which pause under
                // the same checks as mode 28.
                if (mainActivity.libraryReady && kotlin.jvm.internal.Intrinsics.areEqual(mainActivity.currentScreen, "player")) {
                    mainActivity.setPlaying(false);
                    return unit;
                }
                return unit;
        }
    }
}
