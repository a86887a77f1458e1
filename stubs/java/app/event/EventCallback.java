/* Stand-in for an analytics event lambda under a readable alias: which callback (kind). */
package app.event;

public final class EventCallback {
    public EventCallback(int kind) {
    }
}
