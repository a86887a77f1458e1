/* Stand-in for ExoPlayerImpl's fields under a readable alias, as its merged listener code reads them. */
package app.player;

public final class PlayerState {
    public boolean playing;
    public Object videoOutput;
    /** The player's listener set. */
    public app.events.EventDispatcher events;
    /** The player's listener set, as the video-output code names it. */
    public app.events.EventDispatcher listeners;
    /** The analytics collector. */
    public app.events.EventDispatcher analytics;
}
