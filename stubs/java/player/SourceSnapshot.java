/* Stand-in for ExoPlayerImpl.MediaSourceHolderSnapshot under a readable alias: the timeline last seen for a source. */
package player;

public final class SourceSnapshot {
    public media.Timeline timeline = E.X_2.a;
}
