/*
 * Posts a boolean result to a listener, skipping the call once the owning BookLibrary is
 * destroyed.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class NotifyRunnable implements Runnable {
    public final int kind;
    public final BookLibrary owner;
    public final Function1 listener;
    public final boolean value;

    public NotifyRunnable(BookLibrary owner, Function1 listener, boolean value, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.listener = listener;
        this.value = value;
    }

    @Override
    public final void run() {
        // Both kinds behave the same; in each the destroyed check runs when the runnable executes,
        // not when it is created.
        switch (this.kind) {
            case 0:
                if (!this.owner.destroyed) {
                    this.listener.invoke(Boolean.valueOf(this.value));
                }

                return;
            default:
                if (!this.owner.destroyed) {
                    this.listener.invoke(Boolean.valueOf(this.value));
                }
        }
    }
}
