/* Stand-in for media3's PlaybackInfo under a readable alias: timeline, period and positions. */
package player;

public final class PlaybackState {
    public media.Timeline timeline = E.X_2.a;
    public source.PeriodId periodId = new source.PeriodId(null, -1);
    public long requestedPositionUs;
    public long positionUs;
}
