/* Stand-in for androidx.media3.exoplayer.MediaClock under a readable alias: where playback parameters are set. */
package config;

public interface ConfigHolder {
    void setParameters(media.PlaybackParameters parameters);
}
