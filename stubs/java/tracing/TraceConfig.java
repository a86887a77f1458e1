/* Stand-in for kotlin.text.Regex under the renamed name tracing.TraceConfig: app.text.TraceConfig (and so e2.e_2) is one. */
package tracing;

public interface TraceConfig {
    boolean matches(CharSequence input);

    boolean isValid(CharSequence input);
}
