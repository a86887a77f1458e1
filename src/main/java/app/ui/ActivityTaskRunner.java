/*
 * Runs one of several deferred jobs against a MainActivity, picked by the integer taskId fixed at
 * construction, so a single Runnable type can be posted for many purposes. Each run reads the
 * activity's fields when it executes, not when it was posted, so checks such as the current screen
 * being "player" or "catalog" reflect the state at that moment. When its guard fails, a case
 * returns without doing anything. Cases 6, 7 and 10 throw instead if their required activity field
 * is still unset. Case 9 does not finish its work here: it posts its result back through the
 * activity's main handler as a DispatchRunnable with id 12.
 */
package app.ui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.util.Log;

import androidx.media3.exoplayer.ExoPlayer;

import app.dispatch.DispatchRunnable;
import app.playback.RetryState;
import com.google.ads.interactivemedia.v3.internal.S4;
import com.lordavio.tv.MainActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.ThreadPoolExecutor;

public final class ActivityTaskRunner implements Runnable {
    /**
     * Values 0 to 10 each select their own case. Any other value runs the default branch, which
     * resets account sync retries.
     */
    public final int taskId;
    public final MainActivity activity;

    public ActivityTaskRunner(MainActivity activity, int taskId) {
        this.taskId = taskId;
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        switch (this.taskId) {
            case 0: {
                // The failure callback runs only while the activity is not destroyed and a
                // playlist loader still exists.
                if (!activity.isDestroyed() && activity.playlistLoader != null) {
                    activity.onPlaylistLoadFailed();
                }
                return;
            }
            case 1: {
                // Cases 1 and 8 both run this same call.
                activity.applyPendingSearch();
                return;
            }
            case 2: {
                // The order matters: pending I/O work is cancelled first, then the connections are
                // closed, and last the executor is shut down. Shutdown lets running tasks finish
                // but stops the pool from accepting new ones.
                activity.getAppContainer().getPinger().client.ioExecutor.cancelPending();
                activity.getAppContainer().getPinger().client.connections.close();
                ((ThreadPoolExecutor) activity.getAppContainer().getPinger().client.ioExecutor.executor()).shutdown();
                return;
            }
            case 3: {
                // Playback pauses only on the player screen and only when background play is off.
                // The player must also exist, its j() check must pass, and no ad may be pending.
                if (Intrinsics.areEqual(activity.currentScreen, "player") && !activity.keepPlayingInBackground) {
                    ExoPlayer player = activity.player;
                    if (player != null && ((E.g_2) player).j() && !activity.adPending) {
                        activity.pausePlayback();
                    }
                }
                return;
            }
            case 4: {
                // The stored seek is used at most once. It is cleared even when no player exists,
                // so a stale position is never applied later.
                Number pendingSeekMs = activity.pendingSeekMs;
                if (pendingSeekMs != null) {
                    long positionMs = pendingSeekMs.longValue();
                    ExoPlayer player = activity.player;
                    if (player != null) {
                        ((E.g_2) player).m(5, positionMs);
                    }
                }
                activity.pendingSeekMs = null;
                return;
            }
            case 5: {
                // The flag is cleared before any checks, so a later recovery can be scheduled even
                // when this run returns early.
                activity.recoveryScheduled = false;
                RetryState retryState = activity.retryState;
                // Recovery runs only when the library is ready, the screen is "player", and both
                // adPending and paused are set.
                if (activity.libraryReady && Intrinsics.areEqual(activity.currentScreen, "player") && activity.adPending
                        && activity.paused) {
                    // When offline, only the hint is refreshed and no attempt is used up.
                    if (!activity.isNetworkAvailable()) {
                        activity.updatePlaybackHint();
                    } else {
                        int attempts = retryState.attempts;
                        // Attempts are capped at 3. For example, with attempts at 2 the counter
                        // becomes 3, the log reads "3/3", and playback restarts. At 3, nothing
                        // happens.
                        if (attempts < 3) {
                            Log.i("LordavioTV", "Automatic playback recovery " + (retryState.attempts = attempts + 1)
                                    + "/3 at " + activity.lastPositionMs + "ms");
                            // Playback restarts with the current episode and quality, from the
                            // last recorded position.
                            MainActivity.startPlayback$default(activity, activity.currentEpisode,
                                    activity.lastPositionMs, activity.currentQuality, null, 112);
                        }
                    }
                }
                return;
            }
            case 6: {
                if (activity.libraryReady && Intrinsics.areEqual(activity.currentScreen, "catalog")) {
                    LibraryScanner favoriteMonitor = activity.favoriteMonitor;
                    if (favoriteMonitor == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("favoriteMonitor");
                        throw null;
                    }
                    // The scan starts only when the library is ready and the catalog screen is
                    // showing.
                    LibraryScanner.startScan(favoriteMonitor);
                }
                return;
            }
            case 7: {
                if (activity.libraryReady && Intrinsics.areEqual(activity.currentScreen, "catalog")
                        && activity.isLibraryMode()) {
                    AccountSync accountSync = activity.accountSync;
                    if (accountSync == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("accountSync");
                        throw null;
                    }
                    // The sync request is also limited to library mode on the catalog screen.
                    AccountSync.requestSync(accountSync, 3);
                }
                return;
            }
            case 8: {
                activity.applyPendingSearch();
                return;
            }
            case 9: {
                Object result;
                try {
                    // Any throwable is captured into result instead of escaping, so the post to
                    // the main thread always happens.
                    result = new S4((Context) activity).v();
                } catch (Throwable t) {
                    result = com.google.ads.interactivemedia.v3.impl.u_2.f(t);
                }
                activity.mainHandler.post(new DispatchRunnable(12, activity, result));
                return;
            }
            case 10: {
                ConnectivityManager connectivity = activity.connectivity;
                if (connectivity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("connectivity");
                    throw null;
                }
                // Resources are released when the network is metered or unavailable. The hint
                // check below is independent, and it can run whether or not resources were
                // released.
                if (connectivity.isActiveNetworkMetered() || !activity.isNetworkAvailable()) {
                    activity.releaseResources();
                }
                if (activity.libraryReady && Intrinsics.areEqual(activity.currentScreen, "player") && activity.adPending
                        && activity.paused) {
                    activity.updatePlaybackHint();
                }
                return;
            }
            default: {
                // Unlike case 7, a missing accountSync is skipped here rather than throwing.
                // retryCount is reset to zero, and the next attempt is scheduled 1000 ms later.
                if (activity.libraryReady) {
                    AccountSync accountSync = activity.accountSync;
                    if (accountSync != null) {
                        accountSync.retryCount = 0;
                        accountSync.scheduleAfter(1000L);
                    }
                }
                return;
            }
        }
    }
}
