/* Stand-in for androidx.webkit.WebViewCompat.WebMessageListener under R8's renamed name T0.b_2 (n = onPostMessage). */
package T0;

public interface b_2 {
    void n(G1.b_2 message);
}
