package com.lordavio.tv;

import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Account sync: a favourite made and an episode watched on the TV reach the server (shelf and watch history), and a
 * favourite the account made elsewhere (on the phone) comes to the TV's library, after "Sync now" on the Me tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-television")
public class AccountSyncJobTest {
    private static final String PHONE = "13700000002";
    private static final String HOST = "https://reading.snssdk.com";
    private static final String SHELF = HOST + "/reading/bookapi/bookshelf/video/";
    // catalog.json: the TV favourites 星河漫游记, the phone 重生之我在古代当首富.
    private static final String TV_TITLE = "星河漫游记";
    private static final String TV_ID = "7101000000000000004";
    private static final String PHONE_TITLE = "重生之我在古代当首富";
    private static final String PHONE_ID = "7101000000000000003";

    @Test
    public void favouritesGoBothWays() throws Exception {
        MainActivity activity = Tv.start().get();
        LoginJobTest.signIn(activity, PHONE, false);
        assertTrue(Tv.texts(activity).toString(), Tv.waitFor(activity, "Sign out"));
        // The sync that sign-in starts is over before the phone changes the shelf.
        assertTrue(Tv.texts(activity).toString(), Tv.waitFor(activity, "Last synced"));
        String token = activity.account.token;

        // The phone favourites one series.
        call(token, "update/v", new JSONObject().put("update_bookshelf_video_list", new JSONArray()
                .put(new JSONObject().put("book_id", PHONE_ID).put("video_shelf_operate_type", 0))));

        // The TV favourites another.
        Tv.select(activity, "Home");
        assertTrue(Tv.texts(activity).toString(), Tv.waitFor(activity, TV_TITLE));
        Tv.select(activity, TV_TITLE);
        Tv.select(activity, "Add to favourites");
        assertTrue(Tv.texts(activity).toString(), Tv.waitFor(activity, "Remove from favourites"));
        // ...and watches its first episode.
        Tv.select(activity, "Episode 1");
        assertTrue(Tv.texts(activity).toString(), Tv.waitFor(activity, TV_TITLE + " · Episode 1"));
        Tv.settle();
        Tv.press(activity, KeyEvent.KEYCODE_BACK);
        if ("player".equals(activity.currentScreen)) {
            Tv.press(activity, KeyEvent.KEYCODE_BACK);
        }

        Tv.press(activity, KeyEvent.KEYCODE_BACK);
        Tv.select(activity, "Me");
        Tv.select(activity, "Sync now");
        // The account panel counts this account's library.
        assertTrue(Tv.texts(activity).toString(), Tv.waitFor(activity, "History 1"));
        // The server received the TV's favourite...
        String shelf = "";
        for (int i = 0; i < 20 && !shelf.contains(TV_ID); i++) {
            Tv.settle();
            shelf = call(token, "list/v", null);
        }
        assertTrue(shelf, shelf.contains(TV_ID));
        // ...and its watch history.
        String history = "";
        for (int i = 0; i < 20 && !history.contains(TV_ID); i++) {
            Tv.settle();
            history = call(token, "/reading/bookapi/read_history/list/v", null);
        }
        assertTrue(history, history.contains(TV_ID));
        // ...and the TV shows the phone's.
        Tv.select(activity, "Favourites");
        assertTrue(Tv.texts(activity).toString(), Tv.waitFor(activity, PHONE_TITLE));
    }

    /** The account's shelf (or, for a path from the root, another account API) on the server, as the phone app calls it: GET with no body, POST with one. */
    static String call(String token, String path, JSONObject body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL((path.startsWith("/") ? HOST : SHELF) + path).openConnection();
        connection.setRequestProperty("X-Tt-Token", token);
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
