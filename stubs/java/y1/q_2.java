/* Stand-in for Guava's CollectPreconditions/Iterables helpers under R8's renamed name. */
package y1;

import java.util.Iterator;
import java.util.function.Function;

public final class q_2 {
    private q_2() {
    }

    /** checkNonnegative(value, name). */
    public static int b(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }

    /** Iterables.transform(from, function): a lazy view. */
    public static Iterable<Object> r(Iterable<?> from, Function<Object, ?> function) {
        return () -> new Iterator<Object>() {
            private final Iterator<?> source = from.iterator();

            @Override
            public boolean hasNext() {
                return source.hasNext();
            }

            @Override
            public Object next() {
                return function.apply(source.next());
            }
        };
    }
}
