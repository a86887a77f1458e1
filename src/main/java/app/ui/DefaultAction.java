package app.ui;

import functions.Action;

/** A view's default before its owner sets one: kind 28 is the danmaku view's position source. */
public final class DefaultAction implements Action {
    public final int kind;

    public DefaultAction(int kind) {
        this.kind = kind;
    }

    // No player yet: position 0, no duration, so the view lays nothing out.
    @Override
    public final Object invoke() {
        return new PlaybackPosition();
    }
}
