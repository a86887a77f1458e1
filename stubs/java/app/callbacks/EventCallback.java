/* Stand-in for a media3 player listener event lambda under the readable alias app.callbacks.EventCallback: which callback (kind). */
package app.callbacks;

public final class EventCallback {
    public EventCallback(int kind) {
    }
}
