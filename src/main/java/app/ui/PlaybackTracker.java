package app.ui;

/**
 * What RecommendPlayerController is handed to report preview playback to; the controller only
 * keeps it (MainActivity gives none), so it has no members yet.
 */
public final class PlaybackTracker {
}
