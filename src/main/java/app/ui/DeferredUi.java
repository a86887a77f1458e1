/*
 * Holds two Action callbacks, apply and discard, as an immutable pair compared field by field.
 */
package app.ui;

import app.callback.Action;
import kotlin.jvm.internal.Intrinsics;

public final class DeferredUi {
    public final Action apply;
    public final Action discard;

    public DeferredUi(Action apply, Action discard) {
        this.apply = apply;
        this.discard = discard;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeferredUi)) {
            return false;
        }
        DeferredUi deferredUi = (DeferredUi) obj;
        return Intrinsics.areEqual(this.apply, deferredUi.apply) && Intrinsics.areEqual(this.discard, deferredUi.discard);
    }

    @Override
    public final int hashCode() {
        // Both actions must be non-null here, although equals accepts nulls through
        // Intrinsics.areEqual.
        return this.discard.hashCode() + (this.apply.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "DeferredUi(apply=" + this.apply + ", discard=" + this.discard + ")";
    }
}
