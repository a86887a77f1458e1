/* Stand-in for PlayerControlViewLayoutManager's timeout runnables under a readable alias: the plain player view posts none, so running one does nothing. */
package app.player;

public final class PlaybackRunnable implements Runnable {
    public final Object owner;
    public final int kind;

    public PlaybackRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
