/* Stand-in for androidx.concurrent.futures.AbstractResolvableFuture.Waiter under the renamed name app.futures.FutureWaiter. */
package app.futures;

public final class FutureWaiter {
}
