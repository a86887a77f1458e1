/* Stand-in for ProgressiveMediaPeriod under a readable alias: its sample queues and extractor holder. */
package app.source;

public final class StreamPeriod implements app.loader.ReleaseCallback {
    public SampleBuffer[] sampleQueues = new SampleBuffer[0];
    // The extractor holder (BundledExtractorsAdapter, merged into SeriesAdapter: secondary the extractor, tertiary the input).
    public app.series.SeriesAdapter extractorHolder;
}
