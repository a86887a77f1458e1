/* Stand-in for jsoup's Element under R8's renamed name: text, attributes and CSS selection hand on to
   org.jsoup.nodes.Element. */
package html;

import org.jsoup.nodes.Element;
import query.ElementList;

public class TextView2 extends Source {
    public TextView2(Element element) {
        super(element);
    }

    // The normalised, combined text of this element and its children.
    public String text() {
        return element().text();
    }

    public ElementList select(String cssQuery) {
        return new ElementList(element().select(cssQuery));
    }

    // The first match of the CSS query in this element's subtree (itself included), or null.
    public TextView2 selectFirst(String cssQuery) {
        Element found = element().selectFirst(cssQuery);
        return found == null ? null : (TextView2) wrap(found);
    }

    private Element element() {
        return (Element) node;
    }
}
