/* Stand-in for androidx.media3.common.Player under a readable alias: the app's once-a-second tick asks it isPlaying. */
package app.player;

public interface PlayerBase {
    boolean isPlaying();
}
