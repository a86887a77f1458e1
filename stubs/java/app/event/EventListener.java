/* Stand-in for a media3 event listener under a readable alias: one callback per event. */
package app.event;

public interface EventListener {
    void onEvent(Event event);
}
