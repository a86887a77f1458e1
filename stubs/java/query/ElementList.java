/* Stand-in for jsoup's Elements under R8's renamed name: the elements a selection found, in document order. */
package query;

import html.Source;
import html.TextView2;
import java.util.ArrayList;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ElementList extends ArrayList<TextView2> {
    public ElementList(Elements elements) {
        super(elements.size());
        for (Element element : elements) {
            add((TextView2) Source.wrap(element));
        }
    }
}
