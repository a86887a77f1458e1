package app.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import app.series.DynamicTab;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The H5 tab list: tabs come in their sort order, and one bad tab refuses the whole list. */
@RunWith(RobolectricTestRunner.class)
public class TabListParserTest {
    private static final String A = "3f6c2a10-8b4e-4d7a-9c21-5e0f7b9a1d42";
    private static final String B = "0a1b2c3d-4e5f-4a6b-8c7d-9e0f1a2b3c4d";

    @Test
    public void tabsComeInSortOrderWithMissingOptionalTitlesEmpty() throws Exception {
        List<?> tabs = DataParsers.parseTabs(list(1, tab(A, " 活动 ", "https://h5.example/a", 20, 1) + "," + tab(B, "专题", "https://h5.example/b", 5, 2)));
        assertEquals(2, tabs.size());
        DynamicTab first = (DynamicTab) tabs.get(0);
        assertEquals(B, first.id);
        assertEquals("", first.titleEn);
        // Titles are trimmed.
        assertEquals("活动", ((DynamicTab) tabs.get(1)).title);
    }

    @Test
    public void oneBadTabRefusesTheList() throws Exception {
        String good = tab(A, "活动", "https://h5.example/a", 1, 1);
        String[] bad = {
                list(2, good),
                list(1, good + "," + tab(A, "又一个", "https://h5.example/b", 2, 1)),
                list(1, tab(A.toUpperCase(), "活动", "https://h5.example/a", 1, 1)),
                list(1, tab(A, "活动", "http://h5.example/a", 1, 1)),
                list(1, tab(A, "  ", "https://h5.example/a", 1, 1)),
                list(1, tab(A, "活动", "https://h5.example/a", 10000, 1)),
                list(1, tab(A, "活动", "https://h5.example/a", 1, 0)),
        };
        for (String json : bad) {
            try {
                DataParsers.parseTabs(json);
                fail("accepted " + json);
            } catch (IllegalArgumentException refused) {
                // expected
            }
        }
    }

    private static String list(int schemaVersion, String tabs) {
        return "{\"schemaVersion\":" + schemaVersion + ",\"tabs\":[" + tabs + "]}";
    }

    private static String tab(String id, String title, String url, int sortOrder, int version) {
        return "{\"id\":\"" + id + "\",\"title\":\"" + title + "\",\"url\":\"" + url + "\",\"sortOrder\":" + sortOrder + ",\"version\":" + version + "}";
    }
}
