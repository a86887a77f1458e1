/* Stand-in for the player recovery counter under a readable alias: how many automatic retries have run. */
package app.playback;

public final class RetryState {
    public int attempts;
}
