package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.series.CancelableScope;
import app.series.RecommendationVideo;
import app.series.SeriesInfo;

import com.lordavio.tv.MainActivity;
import com.lordavio.tv.Tv;

/** The end of a recommendation's detail load (DetailResultTask 2): a failure ends the load on the For you overlay, a stale answer is dropped. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-television")
public class RecommendationDetailLoadTest {
    @Test
    public void aFailedLoadEndsOnTheOverlayAndAStaleOneChangesNothing() throws Exception {
        MainActivity activity = Tv.start().get();
        RecommendationVideo video = new RecommendationVideo(new SeriesInfo("7101000000000000002", "替嫁千金", "", "", "", ""),
                "7201000000000000201", "", new ArrayList(), false, 2, 1, 1, 3, false, "");
        Object failure = com.google.ads.interactivemedia.v3.impl.u_2.f(new IOException("offline"));

        CancelableScope current = new CancelableScope();
        activity.playlistLoader = current;
        activity.loadingNext = true;
        // An answer from a load that a newer one replaced.
        new DetailResultTask(activity, new CancelableScope(), video, failure, 2).run();
        assertSame(current, activity.playlistLoader);
        assertTrue(activity.loadingNext);
        assertEquals("", activity.overlayView.infoPanel.title.getText().toString());

        new DetailResultTask(activity, current, video, failure, 2).run();
        assertNull(activity.playlistLoader);
        assertFalse(activity.loadingNext);
        assertEquals("offline", activity.overlayView.infoPanel.title.getText().toString());
    }
}
