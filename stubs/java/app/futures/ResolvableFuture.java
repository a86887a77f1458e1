/* Stand-in for androidx.concurrent.futures.AbstractResolvableFuture under the renamed name app.futures.ResolvableFuture (a type in the
   code's atomic-helper signatures). */
package app.futures;

public abstract class ResolvableFuture {
}
