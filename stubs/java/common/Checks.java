/* Stand-in for media3's Assertions under a readable alias. */
package common;

public final class Checks {
    private Checks() {
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
