/* Stand-in for jsoup's HtmlTreeBuilderState under R8's renamed name: the insertion mode a parse starts in. */
package parser;

public enum ParseState {
    Initial
}
