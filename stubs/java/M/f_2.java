/* Stand-in for a media3 function lambda under R8's renamed name: kind 4 names an extractor by its class. */
package M;

import java.util.function.Function;

public final class f_2 implements Function<Object, Object> {
    public f_2(int kind) {
    }

    @Override
    public Object apply(Object value) {
        return value.getClass().getSimpleName();
    }
}
