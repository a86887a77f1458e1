/* Stand-in for kotlin.coroutines.CoroutineContext.Element under the renamed name continuation.ContextElement. */
package continuation;

public interface ContextElement {
}
