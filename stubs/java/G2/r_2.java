/* Stand-in for jsoup's LeafNode under R8's renamed name: a node without children; u writes it out. */
package G2;

import F2.b_2;

public abstract class r_2 extends s {
    public abstract void u(b_2 out, g_2 settings);
}
