/* Stand-in for media3's Assertions (Preconditions-style state checks) under a renamed name; check and checkState
   both fail with IllegalStateException. The small checks are done here. */
package app.dispatch2;

public final class Assertions {
    private Assertions() {}

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    // The thread check callers run before touching a queue owned by another looper.
    public static void check(boolean expression) {
        checkState(expression);
    }
}
