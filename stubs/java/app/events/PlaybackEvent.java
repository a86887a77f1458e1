/* Stand-in for an analytics event lambda under a readable alias: which callback (kind). */
package app.events;

public final class PlaybackEvent {
    public PlaybackEvent(int kind) {
    }
}
