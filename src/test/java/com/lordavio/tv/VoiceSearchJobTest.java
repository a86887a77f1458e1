package com.lordavio.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.speech.SpeechRecognizer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowToast;

/**
 * Voice search (VoiceSearchHelper): the microphone button asks for the microphone, shows the listening dialog and
 * searches what the recogniser (the platform's, under Robolectric's shadow) heard; refused, the text field takes over.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-television")
public class VoiceSearchJobTest {
    @Test
    public void spokenQueryIsSearched() throws Exception {
        MainActivity activity = Tv.start().get();
        answer(activity, PackageManager.PERMISSION_GRANTED);

        Dialog listening = ShadowDialog.getLatestDialog();
        List<String> texts = new ArrayList<>();
        Tv.collect(listening.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), listening.isShowing() && texts.contains("Voice search"));
        // The recogniser hears the user and answers as the platform does: its texts, best first.
        Bundle heard = new Bundle();
        heard.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList("\u7075\u732b", "\u7075\u5999")));
        Shadows.shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(heard);
        Tv.settle();

        assertFalse(listening.isShowing());
        assertTrue(Tv.texts(activity).toString(), Tv.waitFor(activity, "\u7075\u732b\u4e8b\u52a1\u6240"));
        assertFalse(Tv.texts(activity).toString(), Tv.texts(activity).contains("\u5f52\u6765\u7684\u9f99\u738b"));
    }

    @Test
    public void refusedMicrophoneFocusesTheField() throws Exception {
        MainActivity activity = Tv.start().get();
        answer(activity, PackageManager.PERMISSION_DENIED);

        assertNull("no recogniser without the microphone", ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        assertEquals(activity.discoverView.searchInput, activity.getWindow().getDecorView().findFocus());
        assertEquals("No microphone permission; please type instead", ShadowToast.getTextOfLatestToast());
    }

    // Search -> the search field -> the microphone button, and the user's answer to the app's request for the microphone.
    private static void answer(MainActivity activity, int result) throws InterruptedException {
        Tv.select(activity, "Search");
        Tv.select(activity, "\u2315");
        Tv.select(activity, "\ud83c\udfa4");
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(activity).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.RECORD_AUDIO), Arrays.asList(asked.requestedPermissions));
        if (result == PackageManager.PERMISSION_GRANTED) {
            Shadows.shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        }
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{result});
        Tv.settle();
    }
}
