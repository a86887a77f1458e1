/* Stand-in for one of R8's outlined string builders under the code's name app.context.AppContext (no library). */
package app.context;

public final class AppContext {
    private AppContext() {
    }

    public static String concat(Object part1, Object part2, Object part3) {
        return String.valueOf(part1) + part2 + part3;
    }
}
