package com.lordavio.tv;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Recent searches: a submitted query is listed under Search history, also after the app starts again; clearing empties it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-television")
public class RecentSearchJobTest {
    @Test
    public void submittedQuerySurvivesRestartAndClears() throws Exception {
        ActivityController<MainActivity> first = Tv.start();
        MainActivity activity = first.get();
        Tv.select(activity, "Search");
        Tv.select(activity, "\u2315");
        ((android.widget.EditText) activity.getWindow().getDecorView().findFocus()).setText("\u9996\u5bcc");
        Tv.press(activity, KeyEvent.KEYCODE_ENTER);
        Tv.waitFor(activity, "\u91cd\u751f\u4e4b\u6211\u5728\u53e4\u4ee3\u5f53\u9996\u5bcc");
        first.pause().stop().destroy();
        Tv.settle();

        MainActivity again = Tv.start().get();
        Tv.select(again, "Search");
        Tv.select(again, "\u2315");
        Tv.select(again, "Search history");
        Dialog history = ShadowDialog.getLatestDialog();
        List<String> texts = new ArrayList<>();
        Tv.collect(history.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.contains("\u9996\u5bcc"));

        // The list offers clearing: Clear history, then OK in the confirmation.
        TvDialogs.pressIn(history, "Clear history");
        TvDialogs.pressIn(ShadowDialog.getLatestDialog(), "OK");
        Tv.select(again, "Search history");
        texts.clear();
        Tv.collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.contains("No searches yet"));
    }
}
