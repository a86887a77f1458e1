/* Stand-in for media3's FLAC/Ogg seeker under a readable alias. */
package app.media;

public interface Seeker {
    long consumePendingSeek(ExtractorInput input);

    SeekMap createSeekMap();

    void seekTo(long timeUs);
}
