/*
 * Stand-in for IMA's VideoAdPlayer: the app's own ad player, which the SDK stand-in drives. Its implementation is
 * the app's (VideoAdController's player); the callers of the SDK never name it, so it keeps the public API name.
 */
package Y0;

public interface VideoAdPlayer {
    void addCallback(b_2 callback);

    void removeCallback(b_2 callback);

    /** Prepares the ad's media; playback starts with playAd. */
    void loadAd(a_2 media);

    void playAd(a_2 media);

    void stopAd(a_2 media);

    void release();
}
