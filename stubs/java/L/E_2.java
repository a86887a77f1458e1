/* Stand-in for ExoPlayerImpl.ComponentListener under R8's renamed name: g is its player. */
package L;

public final class E_2 {
    public H_2 g;
}
