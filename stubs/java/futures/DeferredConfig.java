/* Stand-in for androidx.concurrent.futures.CallbackToFutureAdapter.Completer under the renamed name futures.DeferredConfig. */
package futures;

public final class DeferredConfig {
    public Object tag;
    public DeferredTask future;
    public ResolvableResult cancellationFuture;

    // set: completes the future with the value.
    public boolean set(Object value) {
        return future != null && future.delegate.set(value);
    }

    // setException: completes the future with the failure.
    public boolean setException(Throwable failure) {
        return future != null && future.delegate.setException(failure);
    }
}
