/* Stand-in for a media3 PlayerView runnable lambda under a readable alias (kind 13 finishes a surface sync; the plain view has none). */
package app.tasks;

public final class PlayerViewTask implements Runnable {
    public PlayerViewTask(int kind, Object view) {
    }

    @Override
    public void run() {
    }
}
