/* Stand-in for jsoup's Node as the scraping code sees it (attr); hands on to org.jsoup.nodes.Node. */
package html;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;

public class Source extends streams.Source {
    public Source(Node node) {
        super(node);
    }

    // The attribute's value, or "" when the node has no such attribute (jsoup's rule).
    public String attr(String key) {
        return node.attr(key);
    }

    // The stand-in matching a jsoup node's kind: Document, element or other node.
    public static Source wrap(Node node) {
        if (node instanceof org.jsoup.nodes.Document) {
            return new Document((org.jsoup.nodes.Document) node);
        }
        if (node instanceof Element) {
            return new TextView2((Element) node);
        }
        return new Source(node);
    }
}
