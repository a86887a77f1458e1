/* Stand-in for PlayerControlView's track selection adapter under a readable alias. */
package app.player;

public final class TrackMenu {
}
