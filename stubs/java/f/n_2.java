/* Stand-in for androidx.appcompat.view.menu.MenuPresenter.Callback under R8's renamed name. */
package f;

public interface n_2 {
    /** onCloseMenu. */
    void a(i_2 menu, boolean allMenusAreClosing);

    /** onOpenSubMenu. */
    boolean f(i_2 subMenu);
}
