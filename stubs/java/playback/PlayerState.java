/* Stand-in for androidx.media3.exoplayer.ExoPlayerImpl's fields under readable aliases (analytics collector, video format), as the playback session code reads them. */
package playback;

public abstract class PlayerState extends app.player.PlayerState {
    /** The player's analytics collector; its listeners hear analytics events. */
    public final analytics.EventDispatcher eventDispatcher;
    /** The video format being played, null while none is known (the stand-in decodes nothing). */
    public media.Format currentFormat;

    protected PlayerState(analytics.EventDispatcher eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }

    /** verifyApplicationThread: the player is used from the thread it was built on. */
    public abstract void refreshState();

    public abstract media.Timeline getCurrentTimeline();
}
