/* Stand-in for ExoPlayerImpl.ComponentListener under R8's renamed name: g is its player. */
package L;

public final class E_2 {
    public final H_2 g;

    public E_2(H_2 player) {
        this.g = player;
    }
}
