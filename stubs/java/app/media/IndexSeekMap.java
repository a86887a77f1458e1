/* Stand-in for media3's FlacSeekTableSeekMap under a readable alias: the stream metadata, first frame offset and sample offset. */
package app.media;

public final class IndexSeekMap implements SeekMap {
    public IndexSeekMap(SeekIndex index, long firstFrameOffset, int sampleOffset) {
    }
}
