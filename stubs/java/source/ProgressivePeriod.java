/* Stand-in for ProgressiveMediaPeriod under a readable alias: the seek index its extractor found. */
package source;

public final class ProgressivePeriod {
    public void applySeekIndex(extractor.SeekIndex seekIndex) {
    }
}
