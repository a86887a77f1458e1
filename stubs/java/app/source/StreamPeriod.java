/* Stand-in for ProgressiveMediaPeriod under a readable alias: its sample queues. */
package app.source;

public final class StreamPeriod implements app.loader.ReleaseCallback {
    public SampleBuffer[] sampleQueues = new SampleBuffer[0];
}
