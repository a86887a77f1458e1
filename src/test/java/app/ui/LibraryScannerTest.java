package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import app.series.ApiClient2;
import app.series.BackupData;
import app.series.BackupSettings;
import app.series.FavoriteUpdate;
import app.series.SeriesInfo;
import app.series.SeriesLibrary;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * The favourite scan against the stand-in server: favourites checked in the last hour wait, the others get the
 * server's episode count, and three failures in a row end the run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LibraryScannerTest {
    // The scan's status callback; these tests read the library instead.
    private static final callbacks.Action NO_STATUS = new callbacks.Action() {
        @Override
        public Object run() {
            return null;
        }
    };

    private Context context;
    private SeriesInfo known;
    private int knownEpisodes;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        LocalizedStrings.init(context);
        standin.StandInServer.start();
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("standin/catalog.json")) {
            JSONObject series = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("series").getJSONObject(0);
            known = new SeriesInfo(series.getString("id"), series.getString("title"), "", "", "", "");
            knownEpisodes = series.getJSONArray("episodes").length();
        }
    }

    private static SeriesInfo missing(int n) {
        return new SeriesInfo("719999999999999999" + n, "gone " + n, "", "", "", "");
    }

    private BookLibrary library(List<SeriesInfo> favorites, Map<String, FavoriteUpdate> updates) {
        BookLibrary library = new BookLibrary(context, null);
        library.state = new SeriesLibrary(new BackupData(favorites, Collections.emptyList(), new LinkedHashSet<>(), Collections.emptyList(),
                new BackupSettings(0, 1.0f, true, app.series.CacheKey.SHORT, app.series.FrameMode.FIT, app.series.RecommendationPref.ALL),
                Collections.emptyList(), new LinkedHashSet<>(), Collections.emptyList()), updates);
        return library;
    }

    private static void scan(LibraryScanner scanner) throws InterruptedException {
        LibraryScanner.startScan(scanner);
        for (int i = 0; i < 200 && scanner.scanning; i++) {
            Thread.sleep(50L);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(scanner.scanning);
    }

    @Test
    public void recentChecksWaitAndTheRestGetTheServersCount() throws Exception {
        SeriesInfo recent = missing(0);
        Map<String, FavoriteUpdate> updates = new LinkedHashMap<>();
        long tenMinutesAgo = System.currentTimeMillis() - 600_000L;
        updates.put(recent.id, new FavoriteUpdate(3, 3, tenMinutesAgo));
        BookLibrary library = library(Arrays.asList(recent, known), updates);

        scan(new LibraryScanner(library, new ApiClient2(null, "scanner-test", 3), NO_STATUS));

        assertEquals(new FavoriteUpdate(3, 3, tenMinutesAgo), library.snapshot().favoriteUpdates.get(recent.id));
        assertEquals(knownEpisodes, library.snapshot().favoriteUpdates.get(known.id).total);
    }

    @Test
    public void threeFailuresInARowEndTheRun() throws Exception {
        List<SeriesInfo> favorites = new ArrayList<>(Arrays.asList(missing(1), missing(2), missing(3), known));
        BookLibrary library = library(favorites, new LinkedHashMap<>());

        scan(new LibraryScanner(library, new ApiClient2(null, "scanner-test", 3), NO_STATUS));

        assertNull(library.snapshot().favoriteUpdates.get(known.id));
    }
}
