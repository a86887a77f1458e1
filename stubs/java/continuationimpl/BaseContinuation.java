/* Stand-in for kotlin.coroutines.jvm.internal.BaseContinuationImpl under the renamed name continuationimpl.BaseContinuation. */
package continuationimpl;

import continuation.Continuation;

public abstract class BaseContinuation implements Continuation {
    public final Continuation completion;

    protected BaseContinuation(Continuation completion) {
        this.completion = completion;
    }

    // A restricted suspend lambda overrides this to start a fresh copy of itself; the library's own base throws the same way.
    public Continuation create(Object value, Continuation completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    // The state machine step, run by resumeWith.
    protected abstract Object invokeSuspend(Object result);

    @Override
    public void resumeWith(Object result) {
        Object outcome;
        try {
            outcome = invokeSuspend(result);
        } catch (Throwable e) {
            outcome = new K1.b_2(e);
        }
        if (completion != null) completion.resumeWith(outcome);
    }
}
