/* Stand-in for Play services' CancellationTokenSource under the readable name app.tokens.TokenSource. */
package app.tokens;

public final class TokenSource {
    public TokenSource(int kind) {
    }

    public void cancel() {
    }
}
