/* Stand-in for a media3 player-listener event lambda under the code's name app.callbacks.EventCallback: which listener call it is. */
package app.callbacks;

public final class EventCallback {
    public final int kind;

    public EventCallback(int kind) {
        this.kind = kind;
    }
}
