package com.lordavio.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.series.FavoriteUpdate;
import app.series.SeriesInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The favourite-update scan at start: a favourite last checked over an hour ago with fewer episodes than the server
 * now lists is checked again and marked as having new episodes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-television")
public class FavouriteUpdatesJobTest {
    @Test
    public void startScanMarksAFavouriteWithNewEpisodes() throws Exception {
        ActivityController<MainActivity> controller = Tv.start();
        MainActivity activity = controller.get();
        SeriesInfo series = (SeriesInfo) LibraryJobTest.firstHomeCard(activity).getTag();
        Tv.select(activity, series.title);
        assertTrue(Tv.waitFor(activity, activity.getString(R.string.favorite_add)));
        Tv.select(activity, activity.getString(R.string.favorite_add));
        int episodes = activity.detailPage.episodes.size();
        // The scan that follows the add finds every episode seen.
        FavoriteUpdate checked = activity.library.snapshot().favoriteUpdates.get(series.id);
        assertEquals(episodes, checked.total);
        assertEquals(0, checked.getUnseen());

        // As if the last check was two hours ago and the series had one episode fewer then.
        long before = System.currentTimeMillis() - 2 * 3600_000L;
        activity.library.snapshot().favoriteUpdates.put(series.id, new FavoriteUpdate(episodes - 1, episodes - 1, before));
        activity.library.persist("favoriteUpdates");
        controller.pause().stop().destroy();

        activity = Tv.start().get();
        FavoriteUpdate update = null;
        for (int i = 0; i < 10 && (update == null || update.checkedAt == before); i++) {
            Tv.settle();
            update = activity.library.isLoaded() ? activity.library.snapshot().favoriteUpdates.get(series.id) : null;
        }
        assertEquals(episodes, update.total);
        assertEquals(1, update.getUnseen());
        assertTrue(update.checkedAt > before);
    }
}
