/* Stand-in for jsoup's Token.StartTag under R8's renamed name (a reusable step bound to its tree builder). */
package parser;

public final class TagState extends ParserStep {
    public TagState(int type, Sink sink) {
        super(type);
    }
}
