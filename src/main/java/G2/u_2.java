/* jsoup's pretty Printer under R8's renamed name. R8 merged the base printer into app.series.SeriesAdapter, which
   this class extends (so it lives with the app's code); k is set when the node sits inside preformatted text. */
package G2;

public class u_2 extends app.series.SeriesAdapter {
    public boolean k;

    public u_2(s node, F2.b_2 out, g_2 settings, int kind) {
        super(node, out, settings, kind);
    }
}
