/* Stand-in for PlayerControlView.VisibilityListener under a readable alias: a marker the controller's listener list holds. */
package app.player;

public interface ControllerListener {
}
