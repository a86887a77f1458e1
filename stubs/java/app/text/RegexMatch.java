/* Stand-in for kotlin.text.MatcherMatchResult under the renamed name app.text.RegexMatch. */
package app.text;

import java.util.regex.Matcher;

public final class RegexMatch extends app.strings.MatchResult {
    public RegexMatch(Matcher matcher, CharSequence input) {
        super(matcher, input);
    }
}
