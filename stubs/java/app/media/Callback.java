/* Stand-in for a media3 analytics callback type under a readable alias (only passed along). */
package app.media;

public interface Callback {
}
