/* Stand-in for jsoup's Token under R8's renamed name: one step the tree builder consumes; type is the token
   type's ordinal (7 is end of file). */
package parser;

public class ParserStep {
    static final int EOF = 7;

    public final int type;

    public ParserStep(int type) {
        this.type = type;
    }

    // Steps are reused on every pass, so processing leaves them blank again.
    public void reset() {
    }
}
