/* Stand-in for an analytics event lambda under a readable alias: which callback (kind). */
package app.event;

public final class EventCallback {
    public final int kind;

    public EventCallback(int kind) {
        this.kind = kind;
    }
}
