/* Stand-in for androidx.media3.exoplayer.ExoPlaybackException under a readable alias, as a message delivery throws it. */
package app.playback;

public final class PlayerMessageException extends Exception {
}
