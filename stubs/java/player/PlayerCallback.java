/* Stand-in for ExoPlayerImplInternal's playback-parameters listener under a readable alias. */
package player;

public final class PlayerCallback {
}
