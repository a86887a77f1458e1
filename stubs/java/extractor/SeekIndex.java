/* Stand-in for androidx.media3.extractor.SeekMap under a readable alias. */
package extractor;

public final class SeekIndex {
}
