/* Stand-in for androidx.appcompat.view.menu.MenuBuilder under R8's renamed name; the app builds no appcompat menus, so it only compiles. */
package f;

public class i_2 {
    /** The root menu; a top-level menu is its own root. */
    public i_2 j() {
        return this;
    }

    /** Closes the menu (and its parents when all is true). */
    public void c(boolean all) {
    }
}
