/* Stand-in for androidx.appcompat.widget.ActionMenuPresenter under a readable name; the app builds none, so it only compiles. */
package app.widget;

public final class OverflowPresenter {
    /** Opens the overflow menu; with no appcompat menu built there is nothing to open. */
    public boolean showOverflow() {
        return false;
    }
}
