package com.google.ads.interactivemedia.v3.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.series.AccountMark;
import app.series.ActionType;
import app.series.Playlist;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

/** The app's own JSON helpers that R8 merged under u_2: covers, the support config, stored marks, messages. */
public class AppJsonHelpersTest {
    @Test
    public void coversAreMovedToHttpsAndNonWebAddressesDropped() {
        assertEquals("https://img.example/a.jpg", u_2.c("//img.example/a.jpg"));
        assertEquals("https://img.example/a.jpg", u_2.c(" HTTP://img.example/a.jpg "));
        assertEquals("https://img.example/a.jpg", u_2.c("https://img.example/a.jpg"));
        assertEquals("", u_2.c("file:///sdcard/a.jpg"));
        assertEquals("", u_2.c(null));
    }

    @Test
    public void supportConfigKeepsHttpsImagesOnlyAndRejectsBadShapes() throws Exception {
        JSONObject good = new JSONObject().put("id", "1").put("title", "Mail").put("imageUrl", "http://qr.example/1.png");
        Playlist config = u_2.p(new JSONObject().put("primary", new JSONArray().put(good))
            .put("secondary", new JSONArray().put(new JSONObject(good.toString()).put("imageUrl", "https://qr.example/2.png"))).toString());
        assertEquals("", config.primary.get(0).imageUrl);
        assertEquals("https://qr.example/2.png", config.secondary.get(0).imageUrl);

        JSONArray many = new JSONArray();
        for (int i = 0; i < 13; i++) many.put(good);
        assertRejected(new JSONObject().put("primary", many).put("secondary", new JSONArray()).toString(), "Too many support entries");
        assertRejected(new JSONObject().put("primary", new JSONArray().put(new JSONObject().put("id", "1")))
            .put("secondary", new JSONArray()).toString(), "Support entry without id or title");
        assertRejected("{\"primary\":[]}", "Invalid support config: ");
    }

    @Test
    public void storedMarksAreReadPerActionType() throws Exception {
        JSONObject series = new JSONObject().put("id", "42").put("title", "T");
        String json = new JSONObject()
            .put("LIKE", new JSONArray().put(new JSONObject().put("series", series).put("selected", true).put("at", 7L).put("episode", "9")))
            .put("UNKNOWN", new JSONArray()).toString();
        Map<ActionType, List<AccountMark>> marks = u_2.i(json);
        assertEquals(1, marks.size());
        AccountMark like = marks.get(ActionType.LIKE).get(0);
        assertEquals("42", like.series.id);
        assertEquals("", like.series.cover);
        assertEquals("9", like.episodeId);
        assertEquals(7L, like.updatedAt);
        try {
            u_2.i("{\"LIKE\":[{\"selected\":true}]}");
            fail("a mark without series must be rejected");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void messagesFillPlaceholdersAndListLeftoverArguments() {
        assertEquals("a 1 b null [x, y]", u_2.n("a %s b %s", 1, null, "x", "y"));
        assertEquals("only %s", u_2.n("only %s"));
        Object broken = new Object() {
            @Override public String toString() {
                throw new IllegalStateException();
            }
        };
        assertTrue(u_2.n("%s", broken).contains("threw java.lang.IllegalStateException"));
    }

    private static void assertRejected(String body, String messageStart) {
        try {
            u_2.p(body);
            fail("expected rejection: " + messageStart);
        } catch (IllegalArgumentException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith(messageStart));
        }
    }
}
