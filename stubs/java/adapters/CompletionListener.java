/* Stand-in for kotlinx-coroutines-guava's completion handler of Deferred.asListenableFuture under the renamed name
   adapters.CompletionListener: passes the Deferred's outcome to the completer. */
package adapters;

import coroutines.Deferred;
import futures.DeferredConfig;
import java.util.concurrent.CancellationException;

public final class CompletionListener implements X1.l_2 {
    private final DeferredConfig completer;
    private final Deferred deferred;

    public CompletionListener(DeferredConfig completer, Deferred deferred) {
        this.completer = completer;
        this.deferred = deferred;
    }

    @Override
    public Object b(Object cause) {
        if (cause instanceof CancellationException) {
            completer.setException((Throwable) cause);
        } else if (cause instanceof Throwable) {
            completer.setException((Throwable) cause);
        } else {
            completer.set(deferred.getCompleted());
        }
        return kotlin.Unit.INSTANCE;
    }
}
