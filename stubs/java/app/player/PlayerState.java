/* Stand-in for ExoPlayerImpl under a readable alias: the fields its merged listener code reads and the commands the preview checks. */
package app.player;

public abstract class PlayerState extends E.g_2 {
    public boolean playing;
    public Object videoOutput;
    /** The player's listener set. */
    public app.events.EventDispatcher events;
    /** The player's listener set, as the video-output code names it. */
    public app.events.EventDispatcher listeners;
    /** The analytics collector. */
    public app.events.EventDispatcher analytics;

    public abstract androidx.media3.common.Player.Commands getCommands();
}
