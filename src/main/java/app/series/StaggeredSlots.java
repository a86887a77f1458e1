/*
 * Lays out danmaku slots across a track. It picks a width by mode, derives a slot count from that
 * width and the padding (passed through e_2.g with the bounds 0 and 128), and fills one time per
 * slot with Long.MIN_VALUE. It also builds a visiting order that alternates between the lower and
 * upper halves of the slots. cursor starts at 0.
 */
package app.series;

import kotlin.NoWhenBranchMatchedException;
import M1.c_2;
import app.support.e_2;
import app.util3.d_2;

public final class StaggeredSlots {
    public final long[] slotTimes;
    public final float width;
    public final int slotCount;
    public final c_2 order;
    public int cursor;

    public StaggeredSlots(DanmakuMode mode, float trackW, float padding) {
        // A NaN, non-positive or infinite track width becomes 0, which then leads to zero slots.
        float positiveWidth = (trackW > 0.0f && trackW <= Float.MAX_VALUE) ? trackW : 0.0f;
        float effectiveWidth;
        // Mode ordinal 0 uses the full width, ordinal 1 uses half of it and ordinal 2 uses none.
        switch (mode.ordinal()) {
            case 0:
                effectiveWidth = positiveWidth;
                break;
            case 1:
                effectiveWidth = positiveWidth / 2;
                break;
            case 2:
                effectiveWidth = 0.0f;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        this.width = effectiveWidth;

        float paddingAbs = Math.abs(padding);
        int count = 0;
        // A NaN, infinite or non-positive padding leaves the count at 0. For example, width 400
        // with padding 10 gives (int)(400 / 19) = 21 before e_2.g.
        if (paddingAbs <= Float.MAX_VALUE && padding > 0.0f) {
            count = e_2.g((int) (effectiveWidth / (padding * 1.9f)), 0, 128);
        }
        this.slotCount = count;

        long[] times = new long[count];
        for (int i = 0; i < count; i++) {
            times[i] = Long.MIN_VALUE;
        }
        this.slotTimes = times;

        // Interleave the lower and upper halves of the slots
        c_2 upperMidlist = new c_2(10);
        // For a count of 5, half is 3 and the order is 0, 3, 1, 4, 2; for an odd count the middle
        // slot has no partner.
        int half = (count + 1) / 2;
        for (int i = 0; i < half; i++) {
            upperMidlist.add(Integer.valueOf(i));
            int mirror = i + half;
            if (mirror < count) {
                upperMidlist.add(Integer.valueOf(mirror));
            }
        }
        this.order = d_2.d(upperMidlist);
    }
}
