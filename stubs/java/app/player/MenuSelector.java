/* Stand-in for a PlayerControlView settings row under a readable alias: its controller and the row index. */
package app.player;

public final class MenuSelector {
    public final TextureController controller;
    private final int index;

    public MenuSelector(TextureController controller, int index) {
        this.controller = controller;
        this.index = index;
    }

    public int index() {
        return index;
    }
}
