package app.series;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.HashSet;
import org.junit.Test;

/** Library changes made offline wait in ReportBuffer's pending stores until account sync uploads them. */
public class PendingSyncStoreTest {
    private final ReportBuffer store = new ReportBuffer(0);

    private static SeriesInfo series(String id) {
        return new SeriesInfo(id, "T" + id, "https://c.example/" + id, "d", "", "");
    }

    private static BackupProgress progress(String id, long position, long updatedAt) {
        return new BackupProgress(series(id), "77", 2, position, 60_000L, false, updatedAt);
    }

    @Test
    public void marksNeedLibraryIdsAndShareOneKeyExceptLikesPerEpisode() {
        expect(IllegalArgumentException.class, () -> store.enqueueMark(ActionType.FAVORITE, new AccountMark(series("042"), 1L)));
        expect(IllegalArgumentException.class, () -> store.enqueueMark(ActionType.LIKE, new AccountMark(series("42"), true, 1L, "0")));

        store.enqueueMark(ActionType.FAVORITE, new AccountMark(series("42"), 1L));
        store.enqueueMark(ActionType.FAVORITE, new AccountMark(series("42"), false, 2L, ""));
        store.enqueueMark(ActionType.LIKE, new AccountMark(series("42"), true, 3L, "7"));
        store.enqueueMark(ActionType.LIKE, new AccountMark(series("42"), true, 4L, "8"));
        LibraryPending pending = store.pendingFor("");
        assertEquals(3, pending.collections.size());
        // The later favourite change replaced the first in its place.
        assertEquals(false, pending.collections.get(0).mark.selected);
        assertEquals(0, store.pendingFor("u1").collections.size());
    }

    @Test
    public void aFullMarkStoreRefusesNewKeysButTakesReplacements() {
        for (int i = 1; i <= 2000; i++) store.enqueueMark(ActionType.FAVORITE, new AccountMark(series(String.valueOf(i)), i));
        expect(IllegalStateException.class, () -> store.enqueueMark(ActionType.FAVORITE, new AccountMark(series("2001"), 1L)));
        store.enqueueMark(ActionType.FAVORITE, new AccountMark(series("5"), false, 9L, ""));
        assertEquals(2000, store.pendingFor("").collections.size());
    }

    @Test
    public void newerProgressWinsAndInvalidProgressIsRefused() {
        store.enqueueProgress(progress("9", 1000L, 200L), null, 3, 0);
        store.enqueueProgress(progress("9", 500L, 100L), null, 3, 0);
        assertEquals(1000L, store.pendingFor("").history.get(0).progress.position);
        store.enqueueProgress(progress("9", 3000L, 300L), null, 3, 0);
        assertEquals(1, store.pendingFor("").history.size());
        assertEquals(3000L, store.pendingFor("").history.get(0).progress.position);

        expect(IllegalArgumentException.class, () -> store.enqueueProgress(progress("10", 70_000L, 1L), null, 3, 0));
        expect(IllegalArgumentException.class, () -> store.enqueueProgress(progress("11", 0L, 1L), null, 101, 0));
    }

    @Test
    public void aFullHistoryStoreRefusesNewSeries() {
        for (int i = 1; i <= 500; i++) store.enqueueProgress(progress(String.valueOf(i), 0L, 1L), null, 3, 0);
        expect(IllegalStateException.class, () -> store.enqueueProgress(progress("501", 0L, 1L), null, 3, 0));
        store.enqueueProgress(progress("1", 10L, 2L), null, 3, 0);
        assertEquals(10L, store.pendingFor("").history.get(0).progress.position);
    }

    @Test
    public void uploadedIdsLeaveBothStores() {
        store.enqueueMark(ActionType.FAVORITE, new AccountMark(series("1"), 1L));
        store.enqueueMark(ActionType.FAVORITE, new AccountMark(series("2"), 1L));
        store.enqueueProgress(progress("3", 0L, 1L), null, 3, 0);
        LibraryPending pending = store.pendingFor("");
        store.removeByIds(new HashSet<>(Arrays.asList(pending.collections.get(0).id, pending.history.get(0).id)));
        LibraryPending left = store.pendingFor("");
        assertEquals(1, left.collections.size());
        assertEquals("2", left.collections.get(0).mark.series.id);
        assertTrue(left.history.isEmpty());
    }

    private static void expect(Class<? extends Throwable> type, Runnable action) {
        try {
            action.run();
            fail("expected " + type.getSimpleName());
        } catch (Throwable e) {
            if (!type.isInstance(e)) throw new AssertionError("expected " + type.getSimpleName() + ", got " + e, e);
        }
    }
}
