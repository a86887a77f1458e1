/* Stand-in for jsoup's Entities under R8's renamed name: c writes text escaped for HTML; hands on to
   org.jsoup.nodes.Entities. */
package G2;

import F2.b_2;
import org.jsoup.nodes.Entities;

public final class o_2 {
    private o_2() {}

    // options carries jsoup's escape flags (text or attribute context); jsoup's base escape covers both.
    public static void c(b_2 out, String text, g_2 settings, int options) {
        out.b(Entities.escape(text));
    }
}
