/* Stand-in for media3's FlacStreamMetadata under a readable alias (what a seek map is built from). */
package app.media;

public final class SeekIndex {
}
