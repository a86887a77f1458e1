/* Stand-in for jsoup's pending character token under R8's renamed name: the text the tokeniser holds back. */
package parser;

public final class TokenHolder extends ParserStep {
    // Character token type.
    private static final int CHARACTER = 4;

    public final Pending buffer = new Pending();

    public TokenHolder() {
        super(CHARACTER);
    }

    @Override
    public void reset() {
        buffer.text.setLength(0);
    }

    /* Characters waiting to be emitted as one token. */
    public static final class Pending {
        final StringBuilder text = new StringBuilder();

        public boolean hasPending() {
            return text.length() > 0;
        }
    }
}
