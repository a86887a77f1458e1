/* Stand-in for kotlin.sequences' SequenceBuilderIterator as androidx.core.view.ViewKt.allViews uses it, under a readable name: yields a view and its descendants depth first, the view itself first. */
package sequence;

import android.view.View;
import android.view.ViewGroup;

import continuation.Continuation;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ViewTreeIterator implements Iterator<Object>, Continuation {
    /** The block still to run; the caller sets it before iterating. */
    public Object nextStep;
    private final ArrayDeque<View> pending = new ArrayDeque<>();

    /** Called by the block: the tree under root is what this iterator yields. */
    public void yieldTree(View root) {
        this.pending.push(root);
    }

    @Override
    public boolean hasNext() {
        if (this.pending.isEmpty() && this.nextStep instanceof Continuation) {
            Continuation step = (Continuation) this.nextStep;
            this.nextStep = null;
            step.resumeWith(kotlin.Unit.INSTANCE);
        }
        return !this.pending.isEmpty();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        View view = this.pending.pop();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Pushed last to first, so children come out in order.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                this.pending.push(group.getChildAt(i));
            }
        }
        return view;
    }

    /** The block has finished. */
    @Override
    public void resumeWith(Object result) {
    }
}
