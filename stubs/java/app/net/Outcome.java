/* Stand-in for a media3 load outcome (error or data) under a readable alias (only passed along). */
package app.net;

public final class Outcome {
}
