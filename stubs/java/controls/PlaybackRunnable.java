/* Stand-in for PlayerControlViewLayoutManager's layout runnables under a readable alias (the plain player view has no controller to lay out). */
package controls;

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
