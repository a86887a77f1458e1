package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import app.series.AccountIdentity;
import app.series.AccountMark;
import app.series.ActionType;
import app.series.SeriesInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The library's stored form across a reload: the account's marks come back newest first, at most 2000 a type. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BookLibraryStoreTest {
    @Test
    public void accountMarksComeBackCappedAt2000AType() throws Exception {
        AccountIdentity user = new AccountIdentity("5003", "n", "");
        BookLibrary library = loaded(new BookLibrary(RuntimeEnvironment.getApplication(), user));
        List<AccountMark> favourites = new ArrayList<>();
        for (int i = 0; i < 2001; i++) {
            favourites.add(new AccountMark(new SeriesInfo(String.valueOf(9000 + i), "T", "", "", "", ""), true, 2001L - i, ""));
        }
        library.marks.put(ActionType.FAVORITE, favourites);
        library.persist("accountMarks");
        library.save();
        library.close();

        BookLibrary again = loaded(new BookLibrary(RuntimeEnvironment.getApplication(), user));
        List stored = (List) again.marks.get(ActionType.FAVORITE);
        assertEquals(2000, stored.size());
        assertEquals("9000", ((AccountMark) stored.get(0)).series.id);
        again.close();
    }

    private static BookLibrary loaded(BookLibrary library) throws InterruptedException {
        Throwable[] failure = {null};
        library.load(() -> kotlin.Unit.INSTANCE, error -> {
            failure[0] = (Throwable) error;
            return kotlin.Unit.INSTANCE;
        });
        for (int i = 0; i < 500 && !library.isLoaded() && failure[0] == null; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(String.valueOf(failure[0]), library.isLoaded());
        return library;
    }
}
