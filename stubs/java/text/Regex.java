/* Stand-in for kotlin.text.Regex under the renamed name text.Regex: app.text.TraceConfig (and so e2.e_2) is one. */
package text;

public interface Regex {
    boolean matches(CharSequence input);

    boolean isValid(CharSequence input);
}
