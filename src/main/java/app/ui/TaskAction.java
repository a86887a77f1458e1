package app.ui;

/**
 * The avatar loader's url lookup for the danmaku view (kind 4): an avatar without a usable url is
 * asked for by user id through the view's userAvatar.
 */
public final class TaskAction implements X1.l_2 {
    public final int kind;
    public final DanmakuView view;

    public TaskAction(int kind, DanmakuView view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final Object b(Object userId) {
        return this.view.getUserAvatar().invoke(userId);
    }
}
