/* Stand-in for OkHttp's Headers.Builder under the code's name app.builder.HeadersBuilder (same builder as app.http.HeadersBuilder). */
package app.builder;

public class HeadersBuilder extends app.http.HeadersBuilder {
    public HeadersBuilder(int kind) {
        super(kind);
    }
}
