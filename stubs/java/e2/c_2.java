/* Stand-in for kotlin.text.MatcherMatchResult under R8's renamed name e2.c_2 (the matcher is a, groupValues is a()). */
package e2;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

public final class c_2 {
    public final Matcher a;
    public final CharSequence b;

    public c_2(Matcher matcher, CharSequence input) {
        this.a = matcher;
        this.b = input;
    }

    // groupValues: every group's text, "" for a group that did not take part.
    public List a() {
        ArrayList values = new ArrayList(a.groupCount() + 1);
        for (int i = 0; i <= a.groupCount(); i++) {
            String value = a.group(i);
            values.add(value == null ? "" : value);
        }
        return values;
    }

    // next: the following match in the same input, or null. An empty match moves on by one so it is not found again.
    public c_2 c() {
        int nextIndex = a.end() + (a.end() == a.start() ? 1 : 0);
        if (nextIndex > b.length()) return null;
        Matcher next = a.pattern().matcher(b);
        return next.find(nextIndex) ? new c_2(next, b) : null;
    }
}
