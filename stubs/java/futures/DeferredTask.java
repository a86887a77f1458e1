/* Stand-in for androidx.concurrent.futures.CallbackToFutureAdapter.SafeFuture under the renamed name futures.DeferredTask: the future a
   completer resolves (delegate holds the result). */
package futures;

public final class DeferredTask {
    public final ResolvableResult delegate = new ResolvableResult();

    public DeferredTask(DeferredConfig completer) {
    }
}
