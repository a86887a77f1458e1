/* Stand-in for kotlin.text.MatcherMatchResult under R8's renamed name e2.c_2 (the matcher is a, groupValues is a(), next is c()).
   The readable MatchResult names extend it. */
package e2;

import java.util.List;
import java.util.regex.Matcher;

public class c_2 {
    public final Matcher a;
    public final CharSequence b;

    public c_2(Matcher matcher, CharSequence input) {
        this.a = matcher;
        this.b = input;
    }

    // groupValues: every group's text, "" for a group that did not take part.
    public List a() {
        return new app.text.Groups(a);
    }

    // groupValues under the names the readable callers use.
    public List groupValues() {
        return a();
    }

    public List getGroupValues() {
        return a();
    }

    public List groups() {
        return a();
    }

    // next: the following match in the same input, or null. An empty match moves on by one so it is not found again.
    public c_2 c() {
        int nextIndex = a.end() + (a.end() == a.start() ? 1 : 0);
        if (nextIndex > b.length()) return null;
        Matcher next = a.pattern().matcher(b);
        return next.find(nextIndex) ? new c_2(next, b) : null;
    }
}
