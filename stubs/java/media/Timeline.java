/* Stand-in for androidx.media3.common.Timeline under a readable alias: windows of a playlist. */
package media;

public abstract class Timeline {
    public abstract int getWindowCount();

    public abstract Window getWindow(int windowIndex, Window window, long defaultPositionProjectionUs);

    public final boolean isEmpty() {
        return getWindowCount() == 0;
    }
}
