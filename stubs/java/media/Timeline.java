/* Stand-in for androidx.media3.common.Timeline under a readable alias: windows of a playlist. */
package media;

public abstract class Timeline {
    public abstract int getWindowCount();

    public abstract Window getWindow(int windowIndex, Window window, long defaultPositionProjectionUs);

    /** getPeriodByUid(uid, period). */
    public abstract E.V_2 periodByUid(Object uid, E.V_2 period);

    /** getIndexOfPeriod(uid): -1 when absent. */
    public abstract int indexOfPeriod(Object uid);

    public final boolean isEmpty() {
        return getWindowCount() == 0;
    }
}
