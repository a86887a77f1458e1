/* Stand-in for ExoPlayerImpl's volume-changed event lambda under R8's renamed name: the app's listeners have no volume callback, so it tells no one. */
package L;

import java.util.function.Consumer;

public final class z_2 implements Consumer<Object> {
    public z_2(float volume) {
    }

    @Override
    public void accept(Object listener) {
    }
}
