/* Stand-in for one of R8's outlined string builders under the code's name app.common.AppContext (no library). */
package app.common;

public final class AppContext {
    private AppContext() {
    }

    /** prefix followed by the page number, as StringBuilder would append them. */
    public static String formatPage(int page, String prefix) {
        return prefix + page;
    }
}
