/* Stand-in for media3 PlayerControlView's time bar updater under a readable alias (the plain player view has no controls). */
package app.player;

public final class ViewController {
    public void refresh(boolean force) {
    }
}
