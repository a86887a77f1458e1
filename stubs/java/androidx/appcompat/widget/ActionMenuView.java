/* Stand-in for androidx.appcompat.widget.ActionMenuView; the app builds none, so it only keeps its presenter. */
package androidx.appcompat.widget;

import app.widget.OverflowPresenter;

public final class ActionMenuView {
    /** The overflow presenter. */
    public OverflowPresenter y;
}
