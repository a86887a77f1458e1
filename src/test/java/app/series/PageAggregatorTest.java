package app.series;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.List;
import org.junit.Test;

/** The all-search list grows page by page, parks failed pages and gives up after empty pages in a row. */
public class PageAggregatorTest {
    private static AllSearchCursor cursor(int page, boolean finished) {
        return new AllSearchCursor("q", page * 10L, "s", "p", finished, page, null, 11);
    }

    private static AllSearchPage page(List items, AllSearchCursor cursor) {
        return new AllSearchPage(items, cursor, null, null, 12);
    }

    @Test
    public void aFailedPageIsParkedAndChangesNothingElse() {
        PageAggregator list = new PageAggregator();
        SeriesInfo series = new SeriesInfo("1", "One", "", "about", "", "");
        list.appendPage(page(Collections.singletonList(series), cursor(1, false)));
        AllSearchPage failed = new AllSearchPage(Collections.emptyList(), cursor(2, true), "timeout", null, 8);
        list.appendPage(failed);
        assertSame(failed, list.pendingPage);
        assertEquals(1, list.paging.page);
        assertEquals(1, list.items.size());
        assertEquals("about", ((SearchResult) list.items.get(0)).description.text);
        assertTrue(list.hasMore());
    }

    @Test
    public void stallsAfterThreeEmptyUnfinishedPagesAndResetsOnResults() {
        PageAggregator list = new PageAggregator();
        for (int i = 1; i <= 2; i++) list.appendPage(page(Collections.emptyList(), cursor(i, false)));
        assertFalse(list.isStalled());
        list.appendPage(page(Collections.emptyList(), cursor(3, false)));
        assertTrue(list.isStalled());
        assertNull(list.pendingPage);
        list.appendPage(page(Collections.singletonList(new SeriesInfo("2", "Two", "", "", "", "")), cursor(4, false)));
        assertEquals(0, list.emptyPages);
    }

    @Test
    public void aFinishedCursorEndsTheList() {
        PageAggregator list = new PageAggregator();
        assertTrue(list.hasMore());
        list.appendPage(page(Collections.emptyList(), cursor(1, true)));
        assertFalse(list.hasMore());
        assertFalse(list.isStalled());
    }
}
