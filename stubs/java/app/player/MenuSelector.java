/* Stand-in for a PlayerControlView settings row under a readable alias: its controller and the row index. */
package app.player;

public final class MenuSelector {
    public TextureController controller;
    private int index;

    public int index() {
        return index;
    }
}
