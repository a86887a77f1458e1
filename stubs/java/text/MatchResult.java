/* Stand-in for kotlin.text.MatcherMatchResult under the renamed name text.MatchResult (the matcher is a readable field too). */
package text;

import java.util.regex.Matcher;

public class MatchResult extends e2.c_2 {
    public final Matcher matcher;

    public MatchResult(Matcher matcher, CharSequence input) {
        super(matcher, input);
        this.matcher = matcher;
    }
}
