/* Stand-in for an ExoPlayer audio-manager listener under R8's renamed name: its owner, the handler it runs on and the player's component listener. */
package L;

public final class b_2 {
    public final Object owner;
    public final H.C_2 handler;
    public final E_2 listener;

    public b_2(Object owner, H.C_2 handler, E_2 listener) {
        this.owner = owner;
        this.handler = handler;
        this.listener = listener;
    }
}
