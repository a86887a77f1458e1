/* Stand-in for one of R8's outlined string builders under the code's name app.views.AppContext (no library). */
package app.views;

public final class AppContext {
    private AppContext() {
    }

    public static String concat(Object part1, Object part2) {
        return String.valueOf(part1) + part2;
    }
}
