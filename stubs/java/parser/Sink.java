/* Stand-in for jsoup's HtmlTreeBuilder under R8's renamed name: the parse state the caller's loop drives. The tree
   itself is built by jsoup (see TreeBuilder.Driver), so the open-element stack stays empty here. */
package parser;

import collect.IntStack;
import html.Document;
import html.TextView2;
import java.util.ArrayList;
import java.util.function.Function;
import org.jsoup.parser.ParseSettings;
import org.jsoup.parser.Tag;

public final class Sink {
    public Document document;
    public TreeConfig config;
    public ParseSettings settings;
    public Tokenizer reader;
    public IntStack lineOffsets;
    public TreeBuilder treeBuilder;
    public final ArrayList<TextView2> stack = new ArrayList<>();
    public boolean finished;
    public Function<String, Tag> tagSet;
    public ParserStep currentStep;
    public TagState startTag;
    public CharacterState endTag;
    public ParseState state;
    public ParseState originalState;
    public boolean baseUriSet;
    public TextView2 headElement;
    public TextView2 formElement;
    public TextView2 contextElement;
    public ArrayList<TextView2> formattingElements;
    public ArrayList<String> pendingCharacters;
    public ArrayList<ParseState> templateModes;
    public boolean framesetOk;
    public boolean fosterInserts;

    // One step from the tokeniser. At end of file every element still open is closed.
    public void process(ParserStep step) {
        if (step.type == ParserStep.EOF) {
            processEof();
        }
    }

    // End of file closes whatever is still open.
    public void processEof() {
        stack.clear();
    }
}
