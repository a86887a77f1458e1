/* Stand-in for jsoup's NodeUtils.stream under R8's renamed name: a sequential stream over a node and its
   descendants of one type, in document order. */
package lists;

import html.Source;
import java.util.Spliterator;
import java.util.Spliterators;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;
import streams.SourceIterator;

public final class ElementsStreams {
    private ElementsStreams() {}

    public static <T> Stream<T> asStream(Source start, Class<T> type) {
        return StreamSupport.stream(Spliterators.spliteratorUnknownSize(new SourceIterator<>(start, type),
                Spliterator.DISTINCT | Spliterator.ORDERED | Spliterator.NONNULL), false);
    }
}
