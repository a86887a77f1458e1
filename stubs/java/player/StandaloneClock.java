/* Stand-in for androidx.media3.exoplayer.StandaloneMediaClock under a readable alias: a stopped clock holding its playback parameters. */
package player;

public final class StandaloneClock {
    public media.PlaybackParameters parameters = new media.PlaybackParameters(1f, 1f);
    private long positionUs;

    public StandaloneClock(Object clock) {
    }

    public boolean hasSkipped() {
        return false;
    }

    public long getPosition() {
        return positionUs;
    }

    public void setParameters(media.PlaybackParameters parameters) {
        this.parameters = parameters;
    }
}
