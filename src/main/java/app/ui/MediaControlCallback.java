/*
 * Routes system media-session transport commands to actions supplied by the player. Play, pause
 * and stop call their actions with no input. Skipping passes a direction of 1 or -1, and seeking
 * passes the requested position through. The class keeps no state besides the five actions.
 */
package app.ui;

import android.media.session.MediaSession;

public final class MediaControlCallback extends MediaSession.Callback {
    public final StateSupplier playAction;
    public final StateSupplier pauseAction;
    public final MainCallback seekAction;
    public final MainCallback skipAction;
    public final MainActionTask stopAction;

    public MediaControlCallback(StateSupplier playAction, StateSupplier pauseAction, MainCallback seekAction, MainCallback skipAction, MainActionTask stopAction) {
        this.playAction = playAction;
        this.pauseAction = pauseAction;
        this.seekAction = seekAction;
        this.skipAction = skipAction;
        this.stopAction = stopAction;
    }

    @Override
    public void onPlay() {
        this.playAction.invoke();
    }

    @Override
    public void onPause() {
        this.pauseAction.invoke();
    }

    @Override
    public void onSkipToNext() {
        // Next and previous share one action and differ only in direction: 1 forward, -1 back.
        this.skipAction.invoke(1);
    }

    @Override
    public void onSkipToPrevious() {
        this.skipAction.invoke(-1);
    }

    @Override
    public void onStop() {
        this.stopAction.execute();
    }

    @Override
    public void onSeekTo(long pos) {
        // MediaSession.Callback gives the target position in milliseconds, and it is passed on
        // unchanged.
        this.seekAction.invoke(pos);
    }
}
