package com.lordavio.tv;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The update check from the Me tab: the user asks, the update host answers, the status line shows the offer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-television")
public class UpdateSettingsJobTest {
    @Test
    public void checkingFromTheMeTabShowsTheOfferInTheStatusLine() throws Exception {
        MainActivity activity = Tv.start().get();
        Tv.select(activity, "Me");
        String offer = "New version " + UpdateJobTest.offeredVersionName() + " (";
        // The start's own check has run; its download left its progress in the status line.
        assertFalse(Tv.texts(activity).toString(), Tv.texts(activity).stream().anyMatch(t -> t.startsWith(offer)));

        Tv.select(activity, "Check for updates");
        assertTrue(Tv.texts(activity).toString(), Tv.waitFor(activity, offer));
    }
}
