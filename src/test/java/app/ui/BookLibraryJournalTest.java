package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import app.series.AccountIdentity;
import app.series.AccountLibraryData;
import app.series.AccountMark;
import app.series.ActionType;
import app.series.BackupData;
import app.series.BackupProgress;
import app.series.BackupSettings;
import app.series.CollectionMutation;
import app.series.LibraryPending;
import app.series.SeriesInfo;
import app.series.SeriesLibrary;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The sync journal's owners: the signed-out library hands its changes to the account signing in once, and an
 * account's journal keeps a change made while its sync was running.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BookLibraryJournalTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final AccountIdentity user = new AccountIdentity("5001", "n", "");

    private static AccountMark mark(String id, boolean selected, long at) {
        return new AccountMark(new SeriesInfo(id, "T" + id, "", "", "", ""), selected, at, "");
    }

    @Test
    public void theSignedOutJournalIsHandedOnceUnderTheAccountsOwner() {
        BookLibrary preview = new BookLibrary(context, null);
        preview.reportBuffer.enqueueMark(ActionType.FAVORITE, mark("42", true, 1L));
        preview.reportBuffer.enqueueMark(ActionType.FAVORITE, mark("43", true, 2L));
        String owner = user.hashedUserId();
        LibraryPending handed = preview.loadPending(owner);
        assertEquals(2, handed.collections.size());
        assertEquals(owner, handed.collections.get(0).owner);

        // Once imported, the first is not handed again (to this or another account).
        ((Set) preview.reportBuffer.callbacks).add(handed.collections.get(0).id);
        LibraryPending again = preview.loadPending(new AccountIdentity("5002", "m", "").hashedUserId());
        assertEquals(1, again.collections.size());
        assertEquals("43", again.collections.get(0).mark.series.id);

        // The account's library syncs what was handed to it along with its own changes.
        BookLibrary account = new BookLibrary(context, user);
        ((LinkedHashMap) account.reportBuffer.reportStore).put(handed.collections.get(1).buildKey(), handed.collections.get(1));
        account.reportBuffer.enqueueMark(ActionType.LIKE, mark("44", true, 3L));
        assertEquals(2, account.loadPending("").collections.size());
    }

    @Test
    public void aChangeMadeDuringTheSyncOutlivesItsImport() {
        BookLibrary account = new BookLibrary(context, user);
        account.state = new SeriesLibrary(new BackupData(Collections.emptyList(), Collections.emptyList(), new LinkedHashSet<>(),
                Collections.emptyList(), new BackupSettings(0, 1.0f, true, app.series.CacheKey.SHORT, app.series.FrameMode.FIT,
                app.series.RecommendationPref.ALL), Collections.emptyList(), new LinkedHashSet<>(), Collections.emptyList()), new LinkedHashMap<>());
        account.reportBuffer.enqueueMark(ActionType.FAVORITE, mark("42", true, 1L));
        LibraryPending sent = account.loadPending("");
        // The user removes the favourite while the sync runs; the sync then keeps its (failed) result.
        account.reportBuffer.enqueueMark(ActionType.FAVORITE, mark("42", false, 2L));
        account.importRemote(new AccountLibraryData(user.userId, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()), sent);
        LibraryPending left = account.loadPending("");
        assertEquals(1, left.collections.size());
        assertFalse(((CollectionMutation) left.collections.get(0)).mark.selected);
        account.close();
    }

    @Test
    public void aWatchTheSyncResolvedLeavesTheJournal() {
        BookLibrary account = new BookLibrary(context, user);
        account.state = new SeriesLibrary(new BackupData(Collections.emptyList(), Collections.emptyList(), new LinkedHashSet<>(),
                Collections.emptyList(), new BackupSettings(0, 1.0f, true, app.series.CacheKey.SHORT, app.series.FrameMode.FIT,
                app.series.RecommendationPref.ALL), Collections.emptyList(), new LinkedHashSet<>(), Collections.emptyList()), new LinkedHashMap<>());
        account.reportBuffer.enqueueProgress(new BackupProgress(new SeriesInfo("42", "T42", "", "", "", ""), "7", 0, 1000L, 60000L, false, 1L), null, 0, 10);
        LibraryPending sent = account.loadPending("");
        // The server accepted the watch: the sync resolved its id.
        account.store(new AccountLibraryData(user.userId, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()),
                new HashSet<>(Collections.singleton(sent.history.get(0).id)), sent);
        assertEquals(0, account.loadPending("").history.size());
        account.close();
    }
}
