/* Stand-in for media3's FlacStreamMetadata.SeekTable under a readable alias: the seek point times. */
package app.media;

public final class SeekTable {
    public long[] positionsUs = new long[0];
}
