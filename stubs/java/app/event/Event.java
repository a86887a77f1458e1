/* Stand-in for a media3 listener event under a readable alias. */
package app.event;

public final class Event {
}
