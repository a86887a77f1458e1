/* Stand-in for media3's FlacSeekTableSeekMap under a readable alias: the stream metadata, first frame offset and sample offset. */
package app.media;

public final class IndexSeekMap implements SeekMap {
    public final SeekIndex index;
    public final long firstFrameOffset;
    public final int sampleOffset;

    public IndexSeekMap(SeekIndex index, long firstFrameOffset, int sampleOffset) {
        this.index = index;
        this.firstFrameOffset = firstFrameOffset;
        this.sampleOffset = sampleOffset;
    }
}
