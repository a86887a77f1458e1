/* Stand-in for media3's DefaultRenderersFactory options under a readable alias (only passed along). */
package options;

public final class PlayerOptions {
}
