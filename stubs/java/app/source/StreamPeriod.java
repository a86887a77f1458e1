/* Stand-in for ProgressiveMediaPeriod under a readable alias: its sample queues and its extractor holder (the ProgressiveMediaExtractor,
   which R8 merged into the app's app.series.SeriesAdapter; a stand-in cannot name that type). */
package app.source;

public final class StreamPeriod implements app.loader.ReleaseCallback {
    public SampleBuffer[] sampleQueues = new SampleBuffer[0];
    public Object extractorHolder;
}
