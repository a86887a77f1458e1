/* Stand-in for the sequence block of androidx.core.view.ViewKt.allViews under a readable name: hands the view tree to the iterator that runs it. */
package viewtree;

import android.view.View;

import continuation.Continuation;
import continuationimpl.BaseContinuation;

import sequence.ViewTreeIterator;

public final class ViewSequence extends BaseContinuation {
    private final View root;

    public ViewSequence(View root, Continuation completion) {
        super(completion);
        this.root = root;
    }

    /** A fresh block over the same root, run for the given iterator. */
    @Override
    public Continuation create(Object value, Continuation completion) {
        return new ViewSequence(this.root, completion);
    }

    // The block yields the root and then all its descendants; the iterator walks them lazily.
    @Override
    protected Object invokeSuspend(Object result) {
        if (this.completion instanceof ViewTreeIterator) {
            ((ViewTreeIterator) this.completion).yieldTree(this.root);
        }
        return kotlin.Unit.INSTANCE;
    }
}
