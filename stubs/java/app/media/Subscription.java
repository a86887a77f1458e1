/* Stand-in for a media3 listener subscription under a readable alias (only passed along). */
package app.media;

public final class Subscription {
}
