package com.lordavio.tv;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.KeyEvent;

import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Sign-out from the Me tab: the session ends (also after a restart), and the account's favourites, For you queue,
 * resume positions and seen recommendations leave the TV.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-television")
public class SignOutJobTest {
    private static final String PHONE = "13700000003";
    private static final String NAME = "用户0003";
    // catalog.json: a series the account favourited on the phone.
    private static final String PHONE_TITLE = "替嫁千金";
    private static final String PHONE_ID = "7101000000000000002";

    @Test
    public void signOutClearsTheAccount() throws Exception {
        org.robolectric.android.controller.ActivityController<MainActivity> controller = Tv.start();
        MainActivity activity = controller.get();
        LoginJobTest.signIn(activity, PHONE, false);
        assertTrue(Tv.texts(activity).toString(), Tv.waitFor(activity, "Sign out"));
        // The sync that sign-in starts is over before the phone changes the shelf.
        assertTrue(Tv.texts(activity).toString(), Tv.waitFor(activity, "Last synced"));
        AccountSyncJobTest.call(activity.account.token, "update/v", new JSONObject().put("update_bookshelf_video_list",
                new JSONArray().put(new JSONObject().put("book_id", PHONE_ID).put("video_shelf_operate_type", 0))));
        Tv.select(activity, "Sync now");
        Tv.select(activity, "Favourites");
        assertTrue(Tv.texts(activity).toString(), Tv.waitFor(activity, PHONE_TITLE));
        // For you: a preview watched to its end is marked seen, then CENTER plays the next one (the queue and its
        // resume position).
        Tv.select(activity, "For you");
        Tv.press(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(65));
        Tv.settle();
        Tv.press(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(Tv.texts(activity).toString(), Tv.waitFor(activity, " · Episode 1"));
        Tv.settle();
        Tv.press(activity, KeyEvent.KEYCODE_BACK);
        if ("player".equals(activity.currentScreen)) {
            Tv.press(activity, KeyEvent.KEYCODE_BACK);
        }
        assertFalse(activity.accountLookup.videos.isEmpty() || activity.resumePositions.isEmpty() || activity.seenIds.isEmpty());

        Tv.select(activity, "Me");
        Tv.select(activity, "Sign out");
        // The confirmation's OK.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Tv.settle();
        Tv.select(activity, "Me");
        assertTrue(Tv.texts(activity).toString(), Tv.waitFor(activity, "Sign in with phone number"));
        assertFalse(Tv.texts(activity).toString(), Tv.texts(activity).contains(NAME));
        assertTrue(activity.accountLookup.videos + " " + activity.resumePositions + " " + activity.seenIds,
                activity.accountLookup.videos.isEmpty() && activity.resumePositions.isEmpty() && activity.seenIds.isEmpty());
        Tv.select(activity, "Favourites");
        assertFalse(Tv.texts(activity).toString(), Tv.texts(activity).contains(PHONE_TITLE));

        controller.pause().stop().destroy();
        MainActivity again = Tv.start().get();
        Tv.select(again, "Me");
        assertTrue(Tv.texts(again).toString(), Tv.waitFor(again, "Sign in with phone number"));
    }
}
