/* Stand-in for PlayerControlView's settings adapter under a readable alias: the controller it belongs to. */
package app.player;

public final class OptionsMenu {
    public final TextureController controller;

    public OptionsMenu(TextureController controller) {
        this.controller = controller;
    }
}
