package com.lordavio.tv;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** In the player, "Comments N" opens the episode's comments from the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-television")
public class CommentsJobTest {
    @Test
    public void commentsButtonShowsTheEpisodesComments() throws Exception {
        MainActivity activity = Tv.start().get();
        assertTrue(Tv.waitFor(activity, "星河漫游记"));
        Tv.select(activity, "星河漫游记");
        assertTrue("detail shows " + Tv.texts(activity), Tv.waitFor(activity, "Episode 1"));
        Tv.select(activity, "Episode 1");
        assertTrue("no comments button: " + Tv.texts(activity), Tv.waitFor(activity, "Comments 1"));
        Tv.select(activity, "Comments 1");
        // The server's one comment on episode 1 of this series, with its author.
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 20 && !shown.contains("画风好美"); i++) {
            Tv.settle();
            shown = dialogTexts();
        }
        assertTrue("comments panel shows " + shown, shown.contains("画风好美") && shown.contains("周一鸣"));
    }

    static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<String> texts = new ArrayList<>();
        if (dialog != null && dialog.isShowing()) {
            Tv.collect(dialog.getWindow().getDecorView(), texts);
        }
        return texts;
    }
}
