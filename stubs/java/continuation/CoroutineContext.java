/* Stand-in for kotlin.coroutines.CoroutineContext under the renamed name continuation.CoroutineContext. */
package continuation;

public interface CoroutineContext {
    // The element stored under the key, or null.
    ContextElement get(ContextKey key);
}
