/* Stand-in for androidx.media3.exoplayer.Renderer under a readable alias: its media clock and output surface. */
package player;

public interface Renderer {
    MediaClock getMediaClock();

    void setOutputSurface(android.view.Surface surface);
}
