package app.ui;

import functions.Action;

/**
 * The avatar loader's completion call for the danmaku view (kind 9): a fetch has ended, so the view
 * draws again and shows the avatar, or the placeholder after a failure.
 */
public final class TaskCallback implements Action {
    public final int kind;
    public final DanmakuView view;

    public TaskCallback(int kind, DanmakuView view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final Object call() {
        this.view.invalidate();
        return kotlin.Unit.INSTANCE;
    }
}
