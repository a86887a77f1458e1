/* Stand-in for jsoup's value-keyed Evaluators that R8 merged into one class (kind picks which); kind 8 is
   Evaluator.Id, the matcher behind Element.getElementById. Hands on to org.jsoup.select.Evaluator. */
package query;

import org.jsoup.nodes.Element;
import org.jsoup.select.Evaluator;

public final class AttributeMatcher extends Evaluator {
    private static final int ID = 8;

    private final Evaluator evaluator;

    // flag is the merged class's switch for the other kinds; the id match does not read it.
    public AttributeMatcher(int kind, String value, boolean flag) {
        if (kind != ID) {
            throw new IllegalArgumentException("Unsupported matcher kind: " + kind);
        }
        this.evaluator = new Evaluator.Id(value);
    }

    @Override
    public boolean matches(Element root, Element element) {
        return evaluator.matches(root, element);
    }

    @Override
    public String toString() {
        return evaluator.toString();
    }
}
