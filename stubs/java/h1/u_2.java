/* Stand-in for Play services' Preconditions under R8's renamed name h1.u_2 (d = checkNotNull with a message). */
package h1;

public final class u_2 {
    private u_2() {
    }

    public static <T> T d(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
