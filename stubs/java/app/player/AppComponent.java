/* Stand-in for ExoPlayerImpl's component listener under a readable alias: the player state it reports on. */
package app.player;

public final class AppComponent {
    public PlayerState playerState;
    public PlayerState player;
    /** The player whose audio state queue it updates. */
    public PlayerState core;
}
