/* Stand-in for androidx.appcompat.widget.Toolbar; the app builds none, so it only keeps the menu view a posted task reads. */
package androidx.appcompat.widget;

public final class Toolbar {
    /** The menu view. */
    public ActionMenuView g_3;
}
