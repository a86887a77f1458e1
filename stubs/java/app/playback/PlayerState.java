/* Stand-in for media3's audio session holder under a readable alias: the context an audio session id is made from. */
package app.playback;

public final class PlayerState {
    public android.content.Context context;
}
