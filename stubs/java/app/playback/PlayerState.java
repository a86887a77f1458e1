/* Stand-in for media3's audio session holder under a readable alias: the context an audio session id is made from and the sink it goes to. */
package app.playback;

public final class PlayerState {
    public android.content.Context context;
    public app.dispatch2.Sink sink;
}
