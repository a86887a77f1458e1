/* Stand-in for PlayerControlViewLayoutManager's layout runnables under a readable alias (the plain player view has no controller to lay out): an app.player.PlaybackRunnable. */
package controls;

public final class PlaybackRunnable extends app.player.PlaybackRunnable {
    public PlaybackRunnable(Object owner, int kind) {
        super(owner, kind);
    }
}
