/* Stand-in for a media3 video surface user under a readable alias: the renderer drawing to it. */
package app.playback;

public final class AppComponent {
    public player.Renderer renderer;
}
