/* Stand-in for R8's merged lambda class around jsoup's selectors; kind 1 is Evaluator.asPredicate(root):
   does an element match the evaluator under this root. Hands on to org.jsoup.select.Evaluator. */
package query;

import html.TextView2;
import java.util.function.Predicate;
import org.jsoup.nodes.Element;

public final class MatchPredicate implements Predicate<TextView2> {
    private final Predicate<Element> predicate;

    public MatchPredicate(AttributeMatcher matcher, TextView2 root, int kind) {
        if (kind != 1) {
            throw new IllegalArgumentException("Unsupported predicate kind: " + kind);
        }
        this.predicate = matcher.asPredicate((Element) root.node);
    }

    @Override
    public boolean test(TextView2 element) {
        return predicate.test((Element) element.node);
    }
}
