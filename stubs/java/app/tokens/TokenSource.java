/* Stand-in for Play services' CancellationTokenSource under the readable name app.tokens.TokenSource. */
package app.tokens;

public final class TokenSource {
    public final int kind;
    public volatile boolean canceled;

    public TokenSource(int kind) {
        this.kind = kind;
    }

    public void cancel() {
        canceled = true;
    }
}
