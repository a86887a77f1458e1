/* Stand-in for one of R8's outlined string builders under the code's name app.AppContext (no library). */
package app;

public final class AppContext {
    private AppContext() {
    }

    /** prefix followed by the number, as StringBuilder would append them. */
    public static String withPrefix(int number, String prefix) {
        return prefix + number;
    }
}
