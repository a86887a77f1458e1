/* Stand-in for jsoup's Node under R8's renamed name: g is the parent node, v() the owner document. */
package G2;

public abstract class s {
    public s g;

    // The document at the top of this node's tree, or null if the tree has none.
    public h_2 v() {
        s top = this;
        while (top.g != null) {
            top = top.g;
        }
        return top instanceof h_2 ? (h_2) top : null;
    }
}
