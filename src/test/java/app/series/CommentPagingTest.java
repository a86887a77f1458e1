package app.series;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;

/** The comment panel pages through a video's comments once each, never taking the same page twice. */
public class CommentPagingTest {
    private static CommentPage page(String cursor, Long total, String... ids) {
        ArrayList<VideoComment> items = new ArrayList<>();
        for (String id : ids) items.add(new VideoComment(id, "a", "t", 0L, ""));
        return new CommentPage(items, cursor, total);
    }

    private static ArrayList<String> ids(CommentFeed feed) {
        ArrayList<String> ids = new ArrayList<>();
        for (Object item : feed.getItems()) ids.add(((VideoComment) item).commentId);
        return ids;
    }

    @Test
    public void pagesAddUnseenCommentsAndKeepTheKnownTotal() {
        CommentFeed feed = new CommentFeed(new InteractionTarget("1", "2"));
        feed.loading = true;
        feed.appendPage(page("c1", 5L, "a", "b"));
        feed.loading = true;
        feed.appendPage(page("c2", null, "b", "c"));
        assertEquals(Arrays.asList("a", "b", "c"), ids(feed));
        assertEquals(Long.valueOf(5L), feed.getTotal());
        assertFalse(feed.loading);
    }

    @Test
    public void aPageThatDoesNotAdvanceTheCursorIsRefused() {
        CommentFeed feed = new CommentFeed(new InteractionTarget("1", "2"));
        feed.loading = true;
        feed.appendPage(page("c1", 5L, "a"));
        feed.loading = true;
        try {
            feed.appendPage(page("c1", 5L, "z"));
            fail("a repeated cursor must be refused");
        } catch (Exception e) {
            assertEquals(IOException.class, e.getClass());
        }
        assertFalse(feed.loading);
        assertEquals(Arrays.asList("a"), ids(feed));
        try {
            feed.appendPage(page("c2", 5L, "z"));
            fail("a page nobody asked for must be refused");
        } catch (IllegalStateException expected) {
        }
    }
}
