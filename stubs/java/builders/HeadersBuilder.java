/* Stand-in for OkHttp's Headers.Builder under the code's name builders.HeadersBuilder (same builder as app.http.HeadersBuilder). */
package builders;

public final class HeadersBuilder extends app.builder.HeadersBuilder {
    public HeadersBuilder(int kind) {
        super(kind);
    }
}
