/* Stand-in for androidx.media3.extractor.ExtractorInput under a readable alias. */
package app.media;

public interface ExtractorInput {
}
