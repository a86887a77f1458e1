package com.lordavio.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The interface language: a fresh start shows Simplified Chinese; the language menu on the Me tab switches among
 * the three languages, their texts come up at once with focus back on the language row, and the choice stays.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-television")
public class LanguageJobTest {
    @Test
    public void theMenuSwitchesAmongAllThreeFromAFreshSimplifiedChineseStart() throws Exception {
        ActivityController<MainActivity> controller = Tv.start(null);
        assertTrue(Tv.texts(controller.get()).toString(), Tv.texts(controller.get()).contains("首页"));

        choose(controller, "English");
        assertTrue(Tv.texts(controller.get()).toString(), Tv.texts(controller.get()).contains("Home"));
        choose(controller, "繁體中文");
        assertTrue(Tv.texts(controller.get()).toString(), Tv.texts(controller.get()).contains("首頁"));
        choose(controller, "简体中文");
        assertTrue(Tv.texts(controller.get()).toString(), Tv.texts(controller.get()).contains("首页"));

        // Leaving and starting again keeps the choice.
        controller.pause().stop().destroy();
        ActivityController<MainActivity> again = Robolectric.buildActivity(MainActivity.class).setup();
        Tv.settle();
        assertTrue(Tv.texts(again.get()).toString(), Tv.texts(again.get()).contains("首页"));
    }

    /** Me -> the language row -> this language: the activity comes back in it, with focus on the language row. */
    private static void choose(ActivityController<MainActivity> controller, String language) throws Exception {
        MainActivity before = controller.get();
        Tv.select(before, before.getString(R.string.tab_account));
        Tv.select(before, before.getString(R.string.language_title));
        TvDialogs.select(before, language);
        MainActivity after = controller.get();
        assertNotSame("the activity was not recreated", before, after);
        Tv.settle();
        assertEquals(after.getString(R.string.language_title), ((TextView) after.getWindow().getCurrentFocus()).getText().toString());
    }
}
