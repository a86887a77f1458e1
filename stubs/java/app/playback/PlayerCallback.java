/* Stand-in for ExoPlayerImplInternal under a readable alias: the owner of a player message. */
package app.playback;

public final class PlayerCallback {
}
