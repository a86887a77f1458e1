/* Stand-in for kotlinx.coroutines.CoroutineDispatcher under the renamed name dispatcher.Dispatcher: the context element that runs blocks. */
package dispatcher;

public abstract class Dispatcher implements continuation.ContextElement {
    public abstract void dispatch(Runnable block);
}
