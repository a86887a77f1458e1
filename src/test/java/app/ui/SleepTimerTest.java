package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

/** The sleep timer stops playback at its deadline and shows what is left in the playback settings. */
@RunWith(RobolectricTestRunner.class)
// A plain Application: these rules need no app start (LordavioApplication is not in the build yet).
@Config(application = android.app.Application.class)
public class SleepTimerTest {
    @Test
    public void aDeadlineCountsDownInWholeMinutesAndFallsDue() {
        StatusLine timer = new StatusLine();
        assertEquals("关闭", timer.label());
        timer.endsAt = SystemClock.elapsedRealtime() + 90_000L;
        assertEquals("2 分钟后", timer.label());
        assertFalse(timer.isDue());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(90));
        assertTrue(timer.isDue());
        assertEquals("0 分钟后", timer.label());
        timer.stop();
        assertFalse(timer.isDue());
    }

    @Test
    public void anEpisodeCountShowsWhenNoDeadlineIsSet() {
        StatusLine timer = new StatusLine();
        timer.remaining = 3;
        assertEquals("3 集后", timer.label());
        assertFalse(timer.isDue());
    }
}
