/* Stand-in for jsoup's NodeVisitor under R8's renamed name: l is head (node entered), k is tail (node left). */
package I2;

import G2.s;

public interface u_2 {
    void l(s node, int depth);

    void k(s node, int depth);
}
