/* Stand-in for jsoup's Node under R8's renamed name: holds the org.jsoup node it stands for. */
package streams;

import org.jsoup.nodes.Node;

public class Source {
    // The parsed jsoup node; every call on this stand-in hands on to it.
    public final Node node;

    public Source(Node node) {
        if (node == null) {
            throw new NullPointerException("node");
        }
        this.node = node;
    }

    // Two stand-ins for the same jsoup node are the same node.
    @Override
    public boolean equals(Object other) {
        return other instanceof Source && ((Source) other).node == node;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(node);
    }
}
