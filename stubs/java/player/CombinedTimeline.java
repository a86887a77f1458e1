/* Stand-in for media3's PlaylistTimeline under a readable alias: the windows of its child timelines in order. */
package player;

public final class CombinedTimeline extends media.Timeline {
    public media.Timeline[] childTimelines;

    @Override
    public int getWindowCount() {
        int count = 0;
        for (media.Timeline child : childTimelines) {
            count += child.getWindowCount();
        }
        return count;
    }

    @Override
    public media.Window getWindow(int windowIndex, media.Window window, long defaultPositionProjectionUs) {
        for (media.Timeline child : childTimelines) {
            if (windowIndex < child.getWindowCount()) {
                return child.getWindow(windowIndex, window, defaultPositionProjectionUs);
            }
            windowIndex -= child.getWindowCount();
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public E.V_2 periodByUid(Object uid, E.V_2 period) {
        for (media.Timeline child : childTimelines) {
            if (child.indexOfPeriod(uid) != -1) {
                return child.periodByUid(uid, period);
            }
        }
        throw new IllegalArgumentException("No period " + uid);
    }

    @Override
    public int indexOfPeriod(Object uid) {
        int offset = 0;
        for (media.Timeline child : childTimelines) {
            int index = child.indexOfPeriod(uid);
            if (index != -1) {
                return offset + index;
            }
            offset += child.getWindowCount();
        }
        return -1;
    }
}
