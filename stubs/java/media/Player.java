/* Stand-in for androidx.media3.common.Player under a readable alias: the current item as the analytics code reads it. */
package media;

public interface Player {
    MediaItemInfo getCurrentMediaItem();
}
