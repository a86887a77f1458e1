package com.lordavio.tv;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A favourite made on the TV before sign-in is kept on the TV, and after sign-in it reaches the account's shelf on
 * the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-television")
public class PendingBeforeSignInJobTest {
    // An account no other test signs in to, so its shelf starts empty.
    private static final String PHONE = "13700000041";
    // catalog.json: 星河漫游记, the first series on Home.
    private static final String TITLE = "星河漫游记";
    private static final String ID = "7101000000000000004";

    @Test
    public void favouriteMadeSignedOutReachesTheAccount() throws Exception {
        MainActivity activity = Tv.start().get();
        assertTrue(Tv.texts(activity).toString(), Tv.waitFor(activity, TITLE));
        Tv.select(activity, TITLE);
        Tv.select(activity, "Add to favourites");
        assertTrue(Tv.texts(activity).toString(), Tv.waitFor(activity, "Remove from favourites"));
        // Signed out, it is kept on this TV: the Favourites tab lists it.
        Tv.press(activity, android.view.KeyEvent.KEYCODE_BACK);
        assertTrue(LibraryJobTest.tabShows(activity, R.string.tab_favorites, TITLE));

        LoginJobTest.signIn(activity, PHONE, false);
        assertTrue(Tv.texts(activity).toString(), Tv.waitFor(activity, "Sign out"));
        String token = activity.account.token;
        assertFalse(token == null || token.isEmpty());

        // The sync that sign-in starts sends the TV's favourite to the account's shelf.
        String shelf = "";
        for (int i = 0; i < 30 && !shelf.contains(ID); i++) {
            Tv.settle();
            shelf = AccountSyncJobTest.call(token, "list/v", null);
        }
        assertTrue(shelf, shelf.contains(ID));
    }
}
