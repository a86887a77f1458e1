/* Stand-in for androidx.appcompat.widget.ActionMenuPresenter under R8's renamed name; the app builds none, so it only compiles. */
package g;

public final class h_2 {
    /** The presenter's callback. */
    public f.n_2 k;
}
