/* Stand-in for ExoPlayerImpl's component listener under a readable alias: the player state it reports on. */
package app.player;

public final class AppComponent {
    public PlayerState playerState;
    public PlayerState player;
    public Core core;

    /** The player's internals: the background state handler of its settings. */
    public static final class Core {
        public app.dispatch2.DispatchQueue queue;
    }
}
