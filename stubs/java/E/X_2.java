/* Stand-in for androidx.media3.common.Timeline under R8's renamed name: one window and one period per playlist item; a is EMPTY. */
package E;

import java.util.ArrayList;
import java.util.List;

public final class X_2 extends media.Timeline {
    public static final X_2 a = new X_2(new ArrayList<>(), new ArrayList<>());

    private final List<E_2> items;
    private final List<Object> uids;

    /** items[i] plays in window i, whose single period has uid uids[i]. */
    public X_2(List<E_2> items, List<Object> uids) {
        this.items = new ArrayList<>(items);
        this.uids = new ArrayList<>(uids);
    }

    /** isEmpty(). */
    public boolean p() {
        return items.isEmpty();
    }

    /** getIndexOfPeriod(uid): -1 when the uid is not in this timeline. */
    public int b(Object uid) {
        return uids.indexOf(uid);
    }

    /** getPeriod(index, period, setIds): the uid is filled only when setIds is true, as in media3. */
    public V_2 f(int periodIndex, V_2 period, boolean setIds) {
        period.b = setIds ? uids.get(periodIndex) : null;
        period.c = periodIndex;
        return period;
    }

    @Override
    public int getWindowCount() {
        return items.size();
    }

    @Override
    public media.Window getWindow(int windowIndex, media.Window window, long defaultPositionProjectionUs) {
        window.mediaItem = items.get(windowIndex);
        return window;
    }

    @Override
    public V_2 periodByUid(Object uid, V_2 period) {
        return f(b(uid), period, true);
    }

    @Override
    public int indexOfPeriod(Object uid) {
        return b(uid);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof X_2 && ((X_2) other).items.equals(items) && ((X_2) other).uids.equals(uids);
    }

    @Override
    public int hashCode() {
        return items.hashCode() * 31 + uids.hashCode();
    }
}
