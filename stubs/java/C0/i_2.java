/* Stand-in for OkHttp's Request.Builder under R8's name C0.i_2 (n url, k build): hands on to okhttp3.Request.Builder. The request it
   builds is okhttp3's own, which the call stand-ins (m2.j_2 and the other Call names) take as it is. */
package C0;

public class i_2 {
    private final okhttp3.Request.Builder builder = new okhttp3.Request.Builder();

    public i_2() {
    }

    // R8 merged OMID's JavaScriptSessionService into this name too (SeriesAdapter's bridge session); this host measures nothing.
    public i_2(e1.i_2 partner, android.webkit.WebView webView) {
    }

    public final void n(String url) {
        builder.url(url);
    }

    public final okhttp3.Request k() {
        return builder.build();
    }
}
