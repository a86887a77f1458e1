/* Stand-in for kotlin.text.Regex under the renamed name trace.TraceConfig: app.text.TraceConfig (and so e2.e_2) is one. */
package trace;

public interface TraceConfig {
    boolean matches(CharSequence input);

    boolean isValid(CharSequence input);
}
