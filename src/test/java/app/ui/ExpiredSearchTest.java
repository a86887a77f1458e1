package app.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.EditText;

import app.series.SearchCacheEntry;

import com.lordavio.tv.MainActivity;
import com.lordavio.tv.Tv;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * An expired search: five minutes after a results page its cursor has left the search cache, so the next page
 * fails as expired (StepAction 2); the grid's footer tells the user, automatic loads stop, and pressing the footer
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
        // Three series have a director: two on the first page.
        ((EditText) activity.getWindow().getDecorView().findFocus()).setText("\u5bfc\u6f14");
        Tv.press(activity, KeyEvent.KEYCODE_ENTER);
        assertTrue(Tv.waitFor(activity, "\u5f52\u6765\u7684\u9f99\u738b"));

        // Five minutes pass: the cursors stored with the search are older than the cache keeps them.
        Map cache = activity.dataProvider.searchCache;
        for (Object e : cache.entrySet()) {
            Map.Entry entry = (Map.Entry) e;
            SearchCacheEntry kept = (SearchCacheEntry) entry.getValue();
            entry.setValue(new SearchCacheEntry(kept.cursor, kept.timestamp - 300_001L));
        }
        // DOWN into the results, then below their last row: the next page.
        Tv.press(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        Tv.press(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        assertTrue(Tv.texts(activity).toString(), Tv.waitFor(activity, "The results have expired"));
        SearchPanel panel = activity.discoverView;
        panel.loadMore(false);
        assertFalse("an automatic load after expiry", panel.feed.loading);

        Tv.select(activity, "The results have expired");
        assertTrue(Tv.texts(activity).toString(), Tv.waitFor(activity, "\u5f52\u6765\u7684\u9f99\u738b"));
        assertFalse(panel.expired);
        assertFalse(Tv.texts(activity).toString(), String.valueOf(Tv.texts(activity)).contains("The results have expired"));
    }
}
