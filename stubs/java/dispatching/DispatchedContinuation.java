/* Stand-in for kotlinx.coroutines.internal.DispatchedContinuation under the renamed name dispatching.DispatchedContinuation:
   resumes the wrapped continuation on its dispatcher. */
package dispatching;

import continuation.Continuation;
import dispatcher.Dispatcher;

public final class DispatchedContinuation implements Continuation {
    public final Dispatcher dispatcher;
    public final Continuation continuation;

    public DispatchedContinuation(Dispatcher dispatcher, Continuation continuation) {
        this.dispatcher = dispatcher;
        this.continuation = continuation;
    }

    @Override
    public void resumeWith(Object result) {
        dispatcher.dispatch(() -> continuation.resumeWith(result));
    }
}
