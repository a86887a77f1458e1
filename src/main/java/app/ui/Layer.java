/*
 * Describes one overlay window: its dialog, the view it was opened from, and callbacks for close
 * and refresh, plus a mutable content view. Equality and hashing are value-based over only the
 * four constructor fields, so changing contentView never changes equality.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import app.function.Action;
import kotlin.jvm.internal.Intrinsics;

public final class Layer {
    public final View anchor;
    public final Action closed;
    public View contentView;
    public final Action refresh;
    public final Dialog window;

    /**
     * window, closed and refresh must be non-null; anchor may be null.
     */
    public Layer(Dialog dialog, View view, Action action, Action action2) {
        Intrinsics.checkNotNullParameter(dialog, "window");
        Intrinsics.checkNotNullParameter(action, "closed");
        Intrinsics.checkNotNullParameter(action2, "refresh");
        this.window = dialog;
        this.anchor = view;
        this.closed = action;
        this.refresh = action2;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Layer)) {
            return false;
        }
        Layer layer = (Layer) obj;
        if (!Intrinsics.areEqual(this.window, layer.window)) {
            return false;
        }
        View view = this.anchor;
        View view2 = layer.anchor;
        // A null anchor equals only another null anchor.
        return (view == null ? view2 == null : view.equals(view2)) && Intrinsics.areEqual(this.closed, layer.closed) && Intrinsics.areEqual(this.refresh, layer.refresh);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Folds window, anchor, closed and refresh in that order with multiplier 31, with a null
        // anchor contributing 0. This stays consistent with equals.
        int iHashCode = this.window.hashCode() * 31;
        View view = this.anchor;
        return this.refresh.hashCode() + ((this.closed.hashCode() + ((iHashCode + (view == null ? 0 : view.hashCode())) * 31)) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Layer(window=" + this.window + ", anchor=" + this.anchor + ", closed=" + this.closed + ", refresh=" + this.refresh + ")";
    }
}
