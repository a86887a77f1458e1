/* Stand-in for ExoPlayerImplInternal.PlaybackInfoUpdate under a readable alias. */
package playback;

public final class PlaybackUpdate {
    public int operationAcks;
    public boolean positionDiscontinuity;
    public int discontinuityReason;
    public Object playbackState;
}
