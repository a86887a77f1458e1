/* Stand-in for kotlin.text.Regex under R8's renamed name e2.e_2 (matches is a): hands on to kotlin-stdlib's Regex. */
package e2;

import java.util.regex.Pattern;

public final class e_2 extends app.text.TraceConfig {
    // nativePattern under R8's name
    public final Pattern g;

    public e_2(String pattern) {
        super(pattern);
        this.g = this.pattern;
    }

    // Regex(pattern, flags): the Java pattern flags as given.
    public e_2(String pattern, int flags) {
        super(Pattern.compile(pattern, flags));
        this.g = this.pattern;
    }

    // matches
    public boolean a(CharSequence input) {
        return regex.matches(input);
    }
}
