/* Stand-in for kotlin.text.MatcherMatchResult's groupValues list under the renamed name app.text.Groups: the list every match here
   returns, so casts to either Groups name hold. */
package app.text;

import java.util.regex.Matcher;

public final class Groups extends text.Groups {
    public Groups(Matcher matcher) {
        super(matcher);
    }
}
