/* Stand-in for androidx.concurrent.futures.ResolvableFuture under the renamed name futures.ResolvableResult: a future completed by
   set/setException (CompletableFuture does the work). */
package futures;

import java.util.concurrent.CompletableFuture;

public final class ResolvableResult extends CompletableFuture<Object> {
    public boolean set(Object value) {
        return complete(value);
    }

    public boolean setException(Throwable failure) {
        return completeExceptionally(failure);
    }
}
