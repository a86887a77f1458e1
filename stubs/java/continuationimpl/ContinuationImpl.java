/* Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl under the renamed name continuationimpl.ContinuationImpl
   (its context and the cached intercepted continuation are fields). */
package continuationimpl;

import continuation.Continuation;
import continuation.CoroutineContext;

public abstract class ContinuationImpl extends BaseContinuation {
    public final CoroutineContext context;
    public Continuation intercepted;

    protected ContinuationImpl(Continuation completion, CoroutineContext context) {
        super(completion);
        this.context = context;
    }
}
