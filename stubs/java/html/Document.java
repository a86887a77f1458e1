/* Stand-in for jsoup's Document under R8's renamed name: wraps an org.jsoup.nodes.Document. */
package html;

import parser.TreeConfig;

public class Document extends TextView2 {
    // The parser setup this document was parsed with.
    public TreeConfig config;

    // An empty document, filled when the parser hands over what jsoup parsed.
    public Document() {
        this(new org.jsoup.nodes.Document(""));
    }

    public Document(org.jsoup.nodes.Document document) {
        super(document);
    }
}
