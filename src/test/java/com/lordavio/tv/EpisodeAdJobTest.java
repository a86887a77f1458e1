package com.lordavio.tv;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.series.LoadState;

/**
 * The episode ad: the config puts one after every second episode, so after episode 1 has played once (no ad), playing
 * it again loads the house ad from media.example near its end, shows it when it ends, and episode 2 starts once the
 * ad is over (closed by DOWN, then, the next time, by BACK).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-television")
public class EpisodeAdJobTest {
    // The Application asks for the ad config as it is created, before the test runs: the server must be up (and
    // answer at once) by then.
    @BeforeClass
    public static void startServer() throws Exception {
        Tv.serve();
    }

    @Test
    public void theAdPlaysBetweenEpisodesThenTheNextEpisodeStarts() throws Exception {
        MainActivity activity = Tv.start().get();
        // The splash goes by itself after its countdown.
        for (int i = 0; i < 20 && !adTexts().isEmpty(); i++) {
            Tv.settle();
        }
        Tv.select(activity, "星河漫游记");
        assertTrue(Tv.waitFor(activity, "Episode 1"));
        Tv.select(activity, "Episode 1");
        for (int i = 0; i < 60 && !Tv.texts(activity).toString().contains("Episode 2"); i++) {
            step(activity);
        }
        assertTrue("episode 2 did not follow episode 1: " + Tv.texts(activity), Tv.texts(activity).toString().contains("Episode 2"));
        assertTrue("an ad after the first episode", adTexts().isEmpty());

        for (int i = 0; i < 3; i++) {
            step(activity);
        }
        // The countdown is over: DOWN closes the ad.
        assertTrue("no ad when episode 1 ended the second time", replayEpisode1ToTheAd(activity, KeyEvent.KEYCODE_DPAD_DOWN, "BACK"));
        assertTrue("episode 2 did not follow the ad: " + Tv.texts(activity), Tv.texts(activity).toString().contains("Episode 2"));

        // Episode 2, the last, ends, so episode 1 ends on an ad again: BACK, the key its hint names, pressed during
        // the countdown, goes on to episode 2 as well.
        for (int i = 0; i < 8; i++) {
            if (i < 5) {
                Tv.press(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
            }
            step(activity);
        }
        assertTrue("no ad when episode 1 ended the third time", replayEpisode1ToTheAd(activity, KeyEvent.KEYCODE_BACK, ""));
        assertTrue("episode 2 did not play after BACK on the ad: " + Tv.texts(activity),
                Tv.texts(activity).toString().contains("Episode 2") && !Tv.texts(activity).contains("Paused"));
    }

    /** Back to the detail, episode 1 again to its end; key closes the ad once its texts hold ready. True if an ad showed. */
    private static boolean replayEpisode1ToTheAd(MainActivity activity, int key, String ready) throws Exception {
        for (int i = 0; i < 3 && !"detail".equals(activity.currentScreen); i++) {
            Tv.press(activity, KeyEvent.KEYCODE_BACK);
        }
        assertTrue(Tv.waitFor(activity, "Add to favourites"));
        Tv.select(activity, "1");
        Tv.select(activity, "Episode 1");
        boolean adShown = false;
        for (int i = 0; i < 120 && !(adShown && adTexts().isEmpty() && Tv.texts(activity).toString().contains("Episode 2")); i++) {
            step(activity);
            List<String> ad = adTexts();
            adShown |= !ad.isEmpty();
            if (!ad.isEmpty() && ad.toString().contains(ready)) {
                Dialog dialog = ShadowDialog.getLatestDialog();
                dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
                dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
            }
        }
        return adShown;
    }

    /** A second of playback; while the ad loads, the clock stands and the download gets real time. */
    private static void step(MainActivity activity) throws InterruptedException {
        if (activity.episodeAds.phase == LoadState.LOADING) {
            Thread.sleep(50);
        } else {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(20);
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the ad dialog on screen, if one shows (the splash is gone by then). */
    private static List<String> adTexts() {
        List<String> texts = new ArrayList<>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            Tv.collect(dialog.getWindow().getDecorView(), texts);
        }
        return texts;
    }
}
