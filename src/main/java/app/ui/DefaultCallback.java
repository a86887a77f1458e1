package app.ui;

import functions.ResultCallback;

/** A view's default before its owner sets one: kind 5 is the danmaku view's user-avatar lookup. */
public final class DefaultCallback implements ResultCallback {
    public final int kind;

    public DefaultCallback(int kind) {
        this.kind = kind;
    }

    // Without a lookup no user id has an avatar url.
    @Override
    public final Object invoke(Object userId) {
        return "";
    }
}
