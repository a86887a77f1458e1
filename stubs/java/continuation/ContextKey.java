/* Stand-in for kotlin.coroutines.ContinuationInterceptor.Key under the renamed name continuation.ContextKey (KEY is the key). */
package continuation;

public final class ContextKey {
    public static final ContextKey KEY = new ContextKey();

    private ContextKey() {}
}
