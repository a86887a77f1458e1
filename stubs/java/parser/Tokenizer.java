/* Stand-in for jsoup's CharacterReader under R8's renamed name: the input the parse reads. */
package parser;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.util.ArrayList;

public final class Tokenizer {
    // The parse input; jsoup reads it when the tree builder's driver runs.
    public final Reader reader;
    // Line start offsets, kept only when positions are tracked (they are not here).
    public ArrayList<Integer> newlines;

    public Tokenizer(Reader reader) {
        this.reader = reader;
    }

    public void close() {
        try {
            reader.close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
