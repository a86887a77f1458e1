/* Stand-in for androidx.appcompat.widget.SearchView; the app builds none, so it only keeps the fields and updates its text watcher uses. */
package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

public final class SearchView extends LinearLayout {
    /** The query text field. */
    public final EditText v;
    /** The search button and the collapsed icon. */
    public final View A;
    public final View C;
    /** The user's query. */
    public CharSequence e0;
    /** Iconified by default; iconified now. */
    public boolean d0;
    public boolean T;

    public SearchView(Context context) {
        super(context);
        this.v = new EditText(context);
        this.A = new View(context);
        this.C = new View(context);
        addView(this.A);
        addView(this.v);
        addView(this.C);
    }

    /** Shows the submit button while there is text. */
    public void t(boolean hasText) {
    }

    /** Updates the close button. */
    public void p() {
    }

    /** Updates the voice button. */
    public void s() {
    }
}
