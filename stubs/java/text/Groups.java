/* Stand-in for kotlin.text.MatcherMatchResult's groupValues list under the renamed name text.Groups: each group's text, "" for a
   group that did not take part. */
package text;

import java.util.AbstractList;
import java.util.regex.Matcher;

public class Groups extends AbstractList<String> {
    private final Matcher matcher;

    public Groups(Matcher matcher) {
        this.matcher = matcher;
    }

    @Override
    public String get(int index) {
        String value = matcher.group(index);
        return value == null ? "" : value;
    }

    @Override
    public int size() {
        return matcher.groupCount() + 1;
    }
}
