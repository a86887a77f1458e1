/* Stand-in for androidx.media3.extractor.Extractor under a readable alias: release. */
package app.extract;

public interface ExtractorHandle {
    void release();
}
