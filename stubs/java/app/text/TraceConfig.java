/* Stand-in for kotlin.text.Regex under the renamed name app.text.TraceConfig: hands on to kotlin-stdlib's Regex. It is the root
   of the renamed Regex types (e2.e_2 extends it; the other names are interfaces it implements). */
package app.text;

import java.util.regex.Pattern;
import kotlin.text.Regex;

public class TraceConfig implements trace.TraceConfig, tracing.TraceConfig, text.TraceConfig, text.Regex {
    protected final Regex regex;
    // The compiled pattern (Regex's nativePattern), which callers match with directly.
    public final Pattern pattern;

    public TraceConfig(String pattern) {
        this.regex = new Regex(pattern);
        this.pattern = regex.toPattern();
    }

    // A Regex from an already compiled pattern.
    protected TraceConfig(Pattern pattern) {
        this.regex = new Regex(pattern);
        this.pattern = pattern;
    }

    // matches: the whole input matches.
    @Override
    public boolean matches(CharSequence input) {
        return regex.matches(input);
    }

    // matches under the name some callers use.
    @Override
    public boolean isValid(CharSequence input) {
        return regex.matches(input);
    }

    @Override
    public String toString() {
        return regex.toString();
    }
}
