/* Stand-in for an ExoPlayer.Builder supplier lambda under R8's renamed name: kind 0 supplies the given load control. */
package L;

import java.util.function.Supplier;

public final class o_2 implements Supplier<Object> {
    private final Object value;

    public o_2(int kind, Object value) {
        this.value = value;
    }

    @Override
    public Object get() {
        return value;
    }
}
