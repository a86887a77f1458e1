/* Stand-in for androidx.media3.extractor.SeekMap under a readable alias. */
package app.media;

public interface SeekMap {
}
