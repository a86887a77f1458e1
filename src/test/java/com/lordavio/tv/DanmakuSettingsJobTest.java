package com.lordavio.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Me -> "Danmaku: Full screen": the danmaku settings in the interface's language; Mode -> Off, and the row says so. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-television")
public class DanmakuSettingsJobTest {
    @Test
    public void settingsInEnglishAndTheModeTurnsOff() throws Exception {
        MainActivity activity = Tv.start().get();
        Tv.select(activity, "Me");
        assertTrue(Tv.texts(activity).toString(), Tv.waitFor(activity, "Danmaku: Full screen"));
        Tv.select(activity, "Danmaku: Full screen");
        assertEquals(Arrays.asList("Danmaku settings", "Mode · Full screen", "Transparency · 0%", "Speed · 1.0×",
                "Colour · Multicolour", "Density · Medium", "Press BACK to close"), TvDialogs.texts(activity));

        TvDialogs.select(activity, "Mode · Full screen");
        TvDialogs.select(activity, "Off");
        assertTrue(TvDialogs.texts(activity).toString(), TvDialogs.texts(activity).contains("Mode · Off"));
        activity.tvTools.closeTop();
        Tv.settle();
        assertTrue(Tv.texts(activity).toString(), Tv.texts(activity).contains("Danmaku: Off"));
    }
}
