/* Stand-in for PlayerControlViewLayoutManager's timeout runnables under a readable alias: the plain player view posts none, so running one does nothing. controls.PlaybackRunnable extends it. */
package app.player;

public class PlaybackRunnable implements Runnable {
    public PlaybackRunnable(Object owner, int kind) {
    }

    @Override
    public void run() {
    }
}
