/* Stand-in for kotlin.text.Regex under the renamed name text.TraceConfig: app.text.TraceConfig (and so e2.e_2) is one. */
package text;

public interface TraceConfig {
    boolean matches(CharSequence input);

    boolean isValid(CharSequence input);
}
