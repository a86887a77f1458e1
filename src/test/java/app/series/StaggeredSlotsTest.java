package app.series;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import org.junit.Test;

/** Danmaku lanes: how many fit the mode's share of the track, and the order they are handed out in. */
public class StaggeredSlotsTest {
    @Test
    public void fullModeUsesTheWholeTrackHalfModeHalfAndOffNone() {
        assertEquals(20, new StaggeredSlots(DanmakuMode.FULL, 380f, 10f).slotCount);
        assertEquals(10, new StaggeredSlots(DanmakuMode.HALF, 380f, 10f).slotCount);
        assertEquals(0, new StaggeredSlots(DanmakuMode.OFF, 380f, 10f).slotCount);
    }

    @Test
    public void countIsCappedAndBadSizesGiveNoLanes() {
        assertEquals(128, new StaggeredSlots(DanmakuMode.FULL, 100000f, 1f).slotCount);
        assertEquals(0, new StaggeredSlots(DanmakuMode.FULL, Float.NaN, 10f).slotCount);
        assertEquals(0, new StaggeredSlots(DanmakuMode.FULL, 380f, Float.NaN).slotCount);
    }

    @Test
    public void lanesInterleaveUpperAndLowerHalvesAndStartFree() {
        StaggeredSlots slots = new StaggeredSlots(DanmakuMode.FULL, 95f, 10f);
        assertEquals(Arrays.asList(0, 3, 1, 4, 2), slots.order);
        long[] free = new long[5];
        Arrays.fill(free, Long.MIN_VALUE);
        assertEquals(Arrays.toString(free), Arrays.toString(slots.slotTimes));
    }
}
