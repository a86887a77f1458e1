/*
 * Tracks one write slot: a generation counter, a pending task and a current task. reset raises the
 * generation, gives any pending task to the disposer, and clears both task references.
 */
package app.series;

import app.ui.ActionTask;
import app.ui.DispatchTask3;
import app.ui.LibrarySyncAction;
import app.ui.MainCallback;

public final class WriteSlot {
    public final MainCallback disposer;
    public long generation;
    public DispatchTask3 pending;
    public final LibrarySyncAction source;
    public ActionTask current;

    public WriteSlot(LibrarySyncAction source, MainCallback dispose) {
        this.source = source;
        this.disposer = dispose;
    }

    public final void reset() {
        // The generation rises on every reset, even when nothing is pending.
        this.generation++;
        DispatchTask3 remove = this.pending;
        if (remove != null) {
            this.disposer.invoke(remove);
        }
        // Both references are cleared only after the disposer has received the pending task.
        this.pending = null;
        this.current = null;
    }
}
