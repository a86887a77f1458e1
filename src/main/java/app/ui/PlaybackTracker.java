package app.ui;

import android.os.SystemClock;

/**
 * Follows the recommendation preview's playback for RecommendPlayerController: PlaybackListener
 * marks when the preview starts loading (buffering) again.
 */
public final class PlaybackTracker {
    /** How many times the preview started buffering, and when it last did (elapsed realtime). */
    public int bufferingCount;
    public long lastBufferingAt;

    public final void markBuffering() {
        bufferingCount++;
        lastBufferingAt = SystemClock.elapsedRealtime();
    }
}
