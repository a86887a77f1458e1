/* Stand-in for jsoup's Tokeniser under R8's renamed name. Its driver hands the whole input to jsoup's HTML parser,
   which builds the document, and then reports end of file, so the caller's token loop ends at once. */
package parser;

import html.Document;
import org.jsoup.parser.Parser;

public final class TreeBuilder {
    public final TokenHolder holder = new TokenHolder();
    // The end-of-file step, emitted once the input is used up.
    public final ParserStep fallback = new ParserStep(ParserStep.EOF);
    public final Driver driver = Driver.PARSE;
    public final Tokenizer config;
    // Set when a step is ready to emit.
    public boolean done;

    private final Sink sink;
    // The input is parsed once; later steps only report end of file.
    private boolean consumed;

    public TreeBuilder(Sink sink) {
        this.sink = sink;
        this.config = sink.reader;
    }

    /* The tokeniser's state machine; here one state that parses all input with jsoup. */
    public enum Driver {
        PARSE;

        public void step(TreeBuilder builder, Tokenizer input) {
            builder.done = true;
            if (builder.consumed) {
                return;
            }
            builder.consumed = true;
            Sink sink = builder.sink;
            Parser parser = Parser.htmlParser();
            if (sink.settings != null) {
                parser.settings(sink.settings);
            }
            Document document = new Document(parser.parseInput(input.reader, ""));
            document.config = sink.config;
            sink.document = document;
        }
    }
}
