/* Stand-in for a media3 progress-update runnable under a readable alias: it holds the controller whose playback it reports. */
package app.player;

public final class AdPlayerBridge {
    public final int kind;
    public final Object controller;

    public AdPlayerBridge(int kind, Object controller) {
        this.kind = kind;
        this.controller = controller;
    }
}
