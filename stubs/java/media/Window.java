/* Stand-in for androidx.media3.common.Timeline.Window under a readable alias: the item a window plays. */
package media;

public final class Window {
    public MediaItemInfo mediaItem;

    public Window() {
    }
}
