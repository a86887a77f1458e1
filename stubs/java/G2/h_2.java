/* Stand-in for jsoup's Document under R8's renamed name: the root element; p holds its output settings. */
package G2;

public final class h_2 extends m_2 {
    public final g_2 p = new g_2();

    public h_2() {
        super(new Tag("#root", 0));
    }

    @Override
    public void u(F2.b_2 out, g_2 settings) {
    }

    @Override
    public void P(F2.b_2 out, g_2 settings) {
    }
}
