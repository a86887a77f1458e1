/* Stand-in for Guava's ListenableFuture as bundled in the IMA SDK, under R8's renamed name C1.b_2 (a = addListener). */
package C1;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface b_2 extends Future<Object> {
    void a(Runnable listener, Executor executor);
}
