/*
 * Runs one deferred step on a FocusGridView, chosen by kind: 0 settles focus, 1 refreshes items
 * only while the view is attached, 3 may request the next page, and 2 or any other kind applies
 * pending focus.
 */
package app.ui;

import app.series.PageAggregator;

public final class DelayedTask implements Runnable {

    public final int kind;
    public final FocusGridView target;


    public DelayedTask(FocusGridView target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        FocusGridView target = this.target;
        boolean z = false;
        boolean attached;
        switch (kind) {
            case 0:
                FocusGridView.settleFocus(target);
                return;
            case 1:
                if (target.attached) {
                    target.onItemsChanged();
                    return;
                }
                return;
            case 2:
                target.applyPendingFocus();
                return;
            case 3:
                attached = target.attached;
                PageAggregator state = target.state;
                // The load handler runs with false only when the view is attached and not expired
                // and the aggregator is not loading, has more pages, has no pending page and is
                // not stalled.
                if (attached && !target.expired && !state.loading && state.hasMore() && state.pendingPage == null && !state.isStalled()) {
                    z = true;
                }
                if (z) {
                    target.loadHandler.invoke(Boolean.FALSE);
                    return;
                }
                return;
            default:
                int i = FocusGridView.INDEX_NONE;
                target.applyPendingFocus();
                return;
        }
    }

}
