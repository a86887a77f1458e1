package app.tasks;

import kotlin.jvm.functions.Function1;

/**
 * A dialog choice posted to the main thread, so its callback runs after the dialog is gone
 * (kind 4, from DialogClickListener2: the row index goes to the callback; owner is the toolkit).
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
        ((Function1) this.callback).invoke(Integer.valueOf(this.index));
    }
}
