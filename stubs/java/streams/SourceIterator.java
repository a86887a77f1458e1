/* Stand-in for jsoup's NodeIterator under R8's renamed name: walks a node and its descendants in document order
   through jsoup's Node.nodeStream, giving only those of the asked type. */
package streams;

import java.util.Iterator;
import java.util.NoSuchElementException;
import org.jsoup.nodes.Node;

public final class SourceIterator<T> implements Iterator<T> {
    private final Iterator<Node> nodes;
    private final Class<T> type;
    // Asked for a stand-in type (html.Source and below): wrap each jsoup node; otherwise give jsoup's own nodes.
    private final boolean wrap;
    private T next;

    public SourceIterator(Source start, Class<T> type) {
        this.nodes = start.node.nodeStream().iterator();
        this.type = type;
        this.wrap = Source.class.isAssignableFrom(type);
    }

    @Override
    public boolean hasNext() {
        while (next == null && nodes.hasNext()) {
            Node node = nodes.next();
            Object candidate = wrap ? html.Source.wrap(node) : node;
            if (type.isInstance(candidate)) {
                next = type.cast(candidate);
            }
        }
        return next != null;
    }

    @Override
    public T next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        T result = next;
        next = null;
        return result;
    }
}
