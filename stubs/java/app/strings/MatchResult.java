/* Stand-in for kotlin.text.MatcherMatchResult under the renamed name app.strings.MatchResult. */
package app.strings;

import java.util.regex.Matcher;

public class MatchResult extends text.MatchResult {
    public MatchResult(Matcher matcher, CharSequence input) {
        super(matcher, input);
    }
}
