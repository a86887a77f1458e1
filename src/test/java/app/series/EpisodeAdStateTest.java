package app.series;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.ui.AdManager;
import app.ui.ContentLoader;
import app.ui.ResourceProvider;
import app.ui.StateSupplier;
import com.lordavio.tv.MainActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

/** The episode ad's states: stale loads expire, and a show's end hands the waiting next episode on only once. */
@RunWith(RobolectricTestRunner.class)
public class EpisodeAdStateTest {
    private static AdPlayback playback() {
        // An activity that is never started: the ad manager only needs it to exist.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).get();
        AdPlayback ads = new AdPlayback(1, new AdManager(activity, new StateSupplier(activity, 29), new StateSupplier(activity, 28)),
                new ResourceProvider(15), null);
        ads.allowed = true;
        ads.hostReady = true;
        return ads;
    }

    @Test
    public void aLoadGivesUpAfterTenSecondsAndAReadyAdAfterTwoMinutes() {
        AdPlayback ads = playback();
        ads.phase = LoadState.LOADING;
        ads.loadingStartedAt = android.os.SystemClock.elapsedRealtime();
        ShadowSystemClock.advanceBy(Duration.ofMillis(9_999));
        ads.checkTimeouts();
        assertSame(LoadState.LOADING, ads.phase);
        ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        ads.checkTimeouts();
        assertSame(LoadState.IDLE, ads.phase);

        ads.phase = LoadState.READY;
        ads.readyAt = android.os.SystemClock.elapsedRealtime();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(120));
        ads.refresh();
        assertSame(LoadState.IDLE, ads.phase);
    }

    @Test
    public void theEndOfAShowHandsTheNextEpisodeOnOnceAndOnlyForTheCurrentShow() {
        AdPlayback ads = playback();
        MainActivity activity = ads.controller.activity;
        ads.pendingLoader = new ContentLoader(activity, null, 1);
        ads.phase = LoadState.SHOWING;
        ads.showGeneration = 5;

        ads.waitForHost(4, true);
        assertSame("an older show's end was taken", LoadState.SHOWING, ads.phase);

        // In the background the next episode waits for the app to come back.
        ads.foreground = false;
        ads.waitForHost(5, true);
        assertSame(LoadState.WAITING_FOR_HOST, ads.phase);
        assertTrue(ads.pendingResult);
        ads.foreground = true;
        ads.refresh();
        assertNull(ads.pendingLoader);
        assertSame(LoadState.IDLE, ads.phase);
        assertEquals(6, ads.showGeneration);
        ads.refresh();
        assertEquals("handed on twice", 6, ads.showGeneration);
    }
}
