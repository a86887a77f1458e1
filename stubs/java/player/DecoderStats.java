/* Stand-in for androidx.media3.exoplayer.DecoderCounters under a readable alias. */
package player;

public final class DecoderStats {
}
