/* Stand-in for androidx.media3.common.Player under a readable alias: stop. */
package app.media;

public interface MediaControls {
    void stop();
}
