package app.ui;

/**
 * Follows the recommendation preview's playback for RecommendPlayerController: PlaybackListener
 * tells it when the preview starts loading (buffering) again. Nothing reads a count of these, so
 * none is kept.
 */
public final class PlaybackTracker {
    public final void markBuffering() {
    }
}
