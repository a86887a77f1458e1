package app.task;

import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * Work posted to run after a focus callback has returned (kind 17, from FocusHighlightListener:
 * the horizontal row scrolls so the newly focused card sits in its middle, as far as the row
 * allows).
 */
public final class PostedTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object item;

    public PostedTask(int kind, Object target, Object item) {
        this.kind = kind;
        this.target = target;
        this.item = item;
    }

    @Override
    public final void run() {
        HorizontalScrollView row = (HorizontalScrollView) this.target;
        View card = (View) this.item;
        row.smoothScrollTo(Math.max(0, card.getLeft() - (row.getWidth() - card.getWidth()) / 2), 0);
    }
}
