package app.tasks;

import kotlin.jvm.functions.Function1;

/**
 * A dialog choice posted to the main thread, so its callback runs after the dialog is gone
 * (kind 4, from DialogClickListener2: the row index goes to the callback; owner is the toolkit).
 * Kind 1 is the updater's failed step (ResultRunnable kind 1, UpdateJob kind 2): index is the
 * updater's generation, callback the updater, owner the failure.
 */
public final class PostedTask implements Runnable {
    public final int index;
    public final int kind;
    public final Object callback;
    public final Object owner;

    public PostedTask(int index, int kind, Object callback, Object owner) {
        this.index = index;
        this.kind = kind;
        this.callback = callback;
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (this.kind == 1) {
            app.ui.ConnectionHolder holder = (app.ui.ConnectionHolder) this.callback;
            // A newer check or download, or a stopped updater, makes this failure stale.
            if (holder.active && holder.generation == this.index) {
                holder.showError(app.ui.LocalizedStrings.resolve(String.valueOf(((Throwable) this.owner).getMessage())));
                holder.clearState();
            }
            return;
        }
        ((Function1) this.callback).invoke(Integer.valueOf(this.index));
        // A menu shown again under the closed one relabels now that the choice is stored.
        ((app.ui.ClientSettings) this.owner).refreshTop();
    }
}
