/* Stand-in for an ExoPlayerImpl listener-event lambda under a readable alias: which callback (kind) with which flag. */
package app.player;

public final class PlayerEvent {
    public PlayerEvent(int kind, boolean value) {
    }
}
