/* Stand-in for ExoPlayerImpl's playback-info bookkeeping under a readable alias (the plain player L.H_2 keeps its own state; this one only records what it is given). */
package player;

import java.util.ArrayList;
import java.util.List;

public final class PlayerCore {
    public int pendingOperationAcks;
    public int pendingDiscontinuityReason;
    public boolean pendingDiscontinuity;
    public PlaybackState playbackState = new PlaybackState();
    public int maskingWindowIndex = -1;
    public long maskingWindowPositionMs;
    public final List<SourceSnapshot> sourceSnapshots = new ArrayList<>();
    public final E.V_2 period = new E.V_2();

    public void updatePlaybackInfo(PlaybackState state, int timelineChangeReason, boolean positionDiscontinuity,
            int discontinuityReason, long discontinuityWindowStartPositionUs, int ignored, boolean repeatCurrentMediaItem) {
        playbackState = state;
    }
}
