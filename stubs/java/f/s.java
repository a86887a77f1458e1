/* Stand-in for androidx.appcompat.view.menu.SubMenuBuilder under R8's renamed name; the app builds no appcompat menus, so it only compiles. */
package f;

public final class s extends i_2 {
    /** The parent menu. */
    public i_2 w;
    /** The item that opens this submenu. */
    public Object x;

    @Override
    public i_2 j() {
        return this.w != null ? this.w.j() : this;
    }
}
