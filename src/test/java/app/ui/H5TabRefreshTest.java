package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.series.DynamicTab;
import com.lordavio.tv.MainActivity;
import com.lordavio.tv.Tv;

/** MainActionTask 7 on a new tab list while an H5 page is open: the bar shows the new title and its tab still leads down into the page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-television")
public class H5TabRefreshTest {
    @Test
    public void aRenamedTabKeepsItsOpenPage() throws Exception {
        MainActivity activity = Tv.start().get();
        DelayedJob job = activity.getAppComponent();
        for (int i = 0; i < 40 && job.tabs().isEmpty(); i++) {
            Tv.settle();
        }
        DynamicTab tab = job.tabs().get(0);
        Tv.select(activity, tab.titleEn);
        assertEquals("h5", activity.currentScreen);
        // The next poll brings the same page under a new title.
        job.items = Collections.singletonList(new DynamicTab(tab.id, "新活动", tab.titleZhTW, "New events", tab.url, tab.sortOrder, tab.version + 1));
        for (Object callback : job.callbacks) {
            ((X1.a_2) callback).invoke();
        }
        Tv.settle();
        assertTrue(Tv.texts(activity).toString(), Tv.texts(activity).contains("New events"));
        assertEquals("h5", activity.currentScreen);
        View renamed = (View) activity.actionViews.get(tab.id);
        assertEquals(activity.currentEntryView.getEntryId(), renamed.getNextFocusDownId());
    }
}
