/* Stand-in for media3's loudness codec defaults under R8's renamed name: g is the default instance. */
package Q;

public final class l_2 {
    public static final l_2 g = new l_2();

    private l_2() {
    }
}
