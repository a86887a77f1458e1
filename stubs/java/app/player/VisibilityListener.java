/* Stand-in for PlayerView.ControllerVisibilityListener under a readable alias: a marker PlayerView's own listener carries. */
package app.player;

public interface VisibilityListener {
}
