/* Stand-in for the static setup of BouncyCastle's SM3Digest under R8's renamed name: the 64 round constants,
   each already rotated left by its round number, as the SM3 standard (GB/T 32905) defines them. */
package setup;

public final class Setup {
    private Setup() {}

    public static final int[] T = new int[64];

    static {
        for (int j = 0; j < 16; j++) {
            T[j] = Integer.rotateLeft(0x79CC4519, j);
        }
        for (int j = 16; j < 64; j++) {
            T[j] = Integer.rotateLeft(0x7A879D8A, j % 32);
        }
    }

    // Callers run this before the first digest; the table is filled when the class loads.
    public static void initialize() {
    }
}
