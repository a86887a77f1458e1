/* Stand-in for jsoup's TextNode under R8's renamed name: E() is its text. */
package G2;

import F2.b_2;

public class A_2 extends r_2 {
    private String text;

    public String E() {
        return text;
    }

    @Override
    public void u(b_2 out, g_2 settings) {
        o_2.c(out, text, settings, 0);
    }
}
