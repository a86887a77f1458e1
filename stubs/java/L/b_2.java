/* Stand-in for an ExoPlayer audio-manager listener under R8's renamed name: its owner, the handler it runs on and the player's component listener. */
package L;

public final class b_2 {
    public b_2(Object owner, H.C_2 handler, E_2 listener) {
    }
}
