package app.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.EditText;

import app.series.SearchExpiredException;

import com.lordavio.tv.MainActivity;
import com.lordavio.tv.Tv;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * An expired search (StepAction 2): the grid's footer tells the user, automatic loads stop, and pressing the footer
 * starts the search again from page 1.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-television")
public class ExpiredSearchTest {
    @Test
    public void expiredSearchShowsTheNoticeAndTheFooterSearchesAgain() throws Exception {
        MainActivity activity = Tv.start().get();
        Tv.select(activity, "Search");
        Tv.select(activity, "\u2315");
        ((EditText) activity.getWindow().getDecorView().findFocus()).setText("\u9f99\u738b");
        Tv.press(activity, KeyEvent.KEYCODE_ENTER);
        assertTrue(Tv.waitFor(activity, "\u5f52\u6765\u7684\u9f99\u738b"));

        // The next page's load fails as expired, as the search loader reports it.
        SearchPanel panel = activity.discoverView;
        panel.feed.loading = true;
        new StepAction(panel.feed, panel, "\u9f99\u738b", 2).invoke(new SearchExpiredException());
        Tv.settle();
        assertTrue(Tv.texts(activity).toString(), Tv.waitFor(activity, "The results have expired"));
        panel.loadMore(false);
        assertFalse("an automatic load after expiry", panel.feed.loading);

        Tv.select(activity, "The results have expired");
        assertTrue(Tv.texts(activity).toString(), Tv.waitFor(activity, "\u5f52\u6765\u7684\u9f99\u738b"));
        assertFalse(panel.expired);
        assertFalse(Tv.texts(activity).toString(), String.valueOf(Tv.texts(activity)).contains("The results have expired"));
    }
}
