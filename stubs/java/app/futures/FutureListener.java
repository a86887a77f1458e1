/* Stand-in for androidx.concurrent.futures.AbstractResolvableFuture.Listener under the renamed name app.futures.FutureListener. */
package app.futures;

public final class FutureListener {
}
