/* Stand-in for kotlin.text.MatcherMatchResult under the renamed name app.text.MatchResult. */
package app.text;

import java.util.regex.Matcher;

public final class MatchResult extends app.strings.MatchResult {
    public MatchResult(Matcher matcher, CharSequence input) {
        super(matcher, input);
    }
}
