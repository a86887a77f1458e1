/*
 * A runnable that applies a boolean, captured at construction, to one of two targets chosen by
 * kind. Kind 0 cancels a playback error reporter's pending retry and, when the flag is set,
 * schedules a fresh one. Any other kind sets the player's playing state and emits an event only
 * when that state changes.
 */
package app.ui;

import app.dispatch2.AppConstants;
import app.player.AppComponent;
import app.player.PlayerEvent;
import app.player.PlayerState;
import app.service.ServiceHolder;

import java.util.concurrent.Future;

public final class DeferredAction implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean flag;

    public DeferredAction(Object obj, boolean z, int i) {
        this.kind = i;
        this.target = obj;
        this.flag = z;
    }

    @Override
    public void run() {
        int i = this.kind;
        boolean z = this.flag;
        Object target = this.target;
        switch (i) {
            case 0:
                PlaybackErrorReporter playbackErrorReporter = (PlaybackErrorReporter) target;
                Future<?> future = playbackErrorReporter.pendingRetry;
                if (future != null) {
                    // cancel(false) does not interrupt a retry that is already running. The field
                    // is cleared afterwards either way, so the old future is not cancelled twice.
                    future.cancel(false);
                }
                playbackErrorReporter.pendingRetry = null;
                if (z) {
                    // A new retry is scheduled with a delay of 5000 ms.
                    playbackErrorReporter.scheduleRetry(5000L);
                    return;
                }
                return;
            default:
                AppComponent appComponent = ((ServiceHolder) target).component;
                String str = AppConstants.tag;
                PlayerState playerState = appComponent.playerState;
                // Event 23 is sent only on a real change, so posting the same state twice produces
                // one event.
                if (playerState.playing != z) {
                    playerState.playing = z;
                    playerState.events.dispatch(23, new PlayerEvent(1, z));
                    return;
                }
                return;
        }
    }
}
