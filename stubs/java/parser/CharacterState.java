/* Stand-in for jsoup's Token.EndTag under R8's renamed name (a reusable step bound to its tree builder). */
package parser;

public final class CharacterState extends ParserStep {
    public CharacterState(int type, Sink sink) {
        super(type);
    }
}
