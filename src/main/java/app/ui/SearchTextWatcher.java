/*
 * Acts only in onTextChanged; beforeTextChanged and afterTextChanged read mode and do nothing.
 * Mode 0 copies the new text into the SearchPanel's request state, and any other mode updates a
 * SearchView's stored text and the visibility of its child views.
 */
package app.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;

public final class SearchTextWatcher implements TextWatcher {
    public final int mode;
    public final ViewGroup host;

    public SearchTextWatcher(ViewGroup viewGroup, int i10) {
        this.mode = i10;
        this.host = viewGroup;
    }

    private final void onAfterTextEmpty(Editable editable) {
    }

    private final void onBeforeTextEmpty(Editable editable) {
    }

    private final void onChangedEmpty(int i10, int i11, int i12, CharSequence charSequence) {
    }

    private final void onChangedNoop(int i10, int i11, int i12, CharSequence charSequence) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable p02) {
        int mode = this.mode;
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence p02, int p12, int p22, int p32) {
        int mode = this.mode;
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i10, int i11, int i12) {
        switch (mode) {
            case 0: {
                RequestState pageState = ((SearchPanel) this.host).state;
                String query;
                if (charSequence != null) {
                    query = charSequence.toString();
                } else {
                    query = null;
                }
                // A null text is stored as an empty string, so query is never null after an edit.
                pageState.query = query == null ? "" : query;
                return;
            }
            default: {
                SearchView searchView = (SearchView) this.host;
                // The current text of v is stored in e0, and whether it is empty drives the call
                // to t and the visibility below.
                boolean zIsEmpty = TextUtils.isEmpty(searchView.e0 = searchView.v.getText());
                searchView.t(!zIsEmpty);
                // 8 and 0 are View.GONE and View.VISIBLE. C is shown and A hidden only when d0 is
                // set, T is clear and the text is empty; otherwise C is hidden and A is left as it
                // was.
                int visibility = 8;
                if (searchView.d0 && !searchView.T && zIsEmpty) {
                    searchView.A.setVisibility(8);
                    visibility = 0;
                }
                searchView.C.setVisibility(visibility);
                searchView.p();
                searchView.s();
                charSequence.toString();
                return;
            }
        }
    }
}
