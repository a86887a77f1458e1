/* Stand-in for kotlin.text.MatcherMatchResult under the renamed name strings.RegexMatch: it is also every other MatchResult name. */
package strings;

import java.util.regex.Matcher;

public final class RegexMatch extends app.strings.MatchResult {
    public RegexMatch(Matcher matcher, CharSequence input) {
        super(matcher, input);
    }
}
