/* Stand-in for jsoup's pretty Printer under R8's renamed name: the node it prints, the output, the settings and
   a kind; the base printer was merged into app.series.SeriesAdapter, which this class extends. k is set when the node
   sits inside preformatted text. */
package G2;

import F2.b_2;

public class u_2 extends app.series.SeriesAdapter {
    public final s node;
    public final b_2 out;
    public final g_2 settings;
    public final int kind;
    public boolean k;

    public u_2(s node, b_2 out, g_2 settings, int kind) {
        super(node, out, settings, kind);
        this.node = node;
        this.out = out;
        this.settings = settings;
        this.kind = kind;
    }
}
