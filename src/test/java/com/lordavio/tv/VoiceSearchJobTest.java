package com.lordavio.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** Voice search: the microphone button asks the system recogniser; its spoken result is searched. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-television")
public class VoiceSearchJobTest {
    @Test
    public void spokenQueryIsSearched() throws Exception {
        MainActivity activity = Tv.start().get();
        Tv.select(activity, "Search");
        Tv.select(activity, "\u2315");
        Tv.select(activity, "\ud83c\udfa4");

        ShadowActivity.IntentForResult asked = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("android.speech.action.RECOGNIZE_SPEECH", asked.intent.getAction());
        // The recogniser answers as the system does: RESULTS holds the spoken texts, best first.
        Intent spoken = new Intent().putStringArrayListExtra("android.speech.extra.RESULTS",
                new ArrayList<>(Arrays.asList("\u66ff\u5ac1", "\u5929\u5929")));
        Shadows.shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, spoken);
        Tv.settle();

        assertTrue(Tv.texts(activity).toString(), Tv.waitFor(activity, "\u66ff\u5ac1\u5343\u91d1"));
        assertFalse(Tv.texts(activity).toString(), Tv.texts(activity).contains("\u5f52\u6765\u7684\u9f99\u738b"));
    }
}
