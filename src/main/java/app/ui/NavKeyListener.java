package app.ui;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Key routes for SearchPanel. Mode 0 sends UP to the cards, mode 1 handles the input's left and
 * right edges, and modes 2, 3 and others send DOWN to the actions button, the filter button, or
 * the input-or-filter pair.
 */
public final class NavKeyListener implements View.OnKeyListener {
    public final int mode;
    public final SearchPanel owner;
    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        View view2;
        switch (this.mode) {
            case 0:
                // Every route consumes key-up and repeat events for its key, but moves focus only
                // on the first ACTION_DOWN.
                if (i != 19) {
                    return false;
                }
                if (keyEvent.getAction() == 0 && keyEvent.getRepeatCount() == 0) {
                    owner.restoreCardFocus();
                }
                return true;
            case 1:
                SearchPanel searchPanel = owner;
                view2 = null;
                // LEFT targets the voice button only with the caret at 0 and no selection. RIGHT
                // targets submit only when both selection ends sit at the text length.
                if (i == 21) {
                    TextView textView = searchPanel.searchInput;
                    if (textView == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("input");
                        throw null;
                    } else if (textView.getSelectionStart() == 0) {
                        TextView textView2 = searchPanel.searchInput;
                        if (textView2 != null) {
                            if (textView2.getSelectionEnd() == 0) {
                                View button = searchPanel.voiceButton;
                                if (button != null) {
                                    view2 = button;
                                } else {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("voiceButton");
                                    throw null;
                                }
                            }
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("input");
                            throw null;
                        }
                    }
                }
                if (i == 22) {
                    TextView textView3 = searchPanel.searchInput;
                    if (textView3 != null) {
                        if (textView3.getSelectionStart() == textView3.length()) {
                            TextView textView4 = searchPanel.searchInput;
                            if (textView4 != null) {
                                if (textView4.getSelectionEnd() == textView4.length()) {
                                    View button2 = searchPanel.submitButton;
                                    if (button2 != null) {
                                        view2 = button2;
                                    } else {
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("submitButton");
                                        throw null;
                                    }
                                }
                            } else {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("input");
                                throw null;
                            }
                        }
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("input");
                        throw null;
                    }
                }
                // No target means the key belongs to the text field, so false lets editing
                // proceed.
                if (view2 == null) {
                    return false;
                }
                if (keyEvent.getAction() == 0 && keyEvent.getRepeatCount() == 0) {
                    view2.requestFocus();
                }
                return true;
            case 2:
                if (i != 20) {
                    return false;
                }
                if (keyEvent.getAction() == 0 && keyEvent.getRepeatCount() == 0) {
                    View button3 = owner.actionsButton;
                    if (button3 != null) {
                        button3.requestFocus();
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("actionsButton");
                        throw null;
                    }
                }
                return true;
            case 3:
                if (i != 20) {
                    return false;
                }
                if (keyEvent.getAction() == 0 && keyEvent.getRepeatCount() == 0) {
                    View button4 = owner.filterButton;
                    if (button4 != null) {
                        button4.requestFocus();
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("filterButton");
                        throw null;
                    }
                }
                return true;
            default:
                if (i != 20) {
                    return false;
                }
                if (keyEvent.getAction() == 0 && keyEvent.getRepeatCount() == 0) {
                    SearchPanel searchPanel2 = owner;
                    // The DOWN target depends on searchMode: the input in search mode, the filter
                    // button otherwise.
                    if (searchPanel2.state.searchMode) {
                        View textView5 = searchPanel2.searchInput;
                        if (textView5 != null) {
                            view2 = textView5;
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("input");
                            throw null;
                        }
                    } else {
                        View button5 = searchPanel2.filterButton;
                        if (button5 != null) {
                            view2 = button5;
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("filterButton");
                            throw null;
                        }
                    }
                    view2.requestFocus();
                }
                return true;
        }
    }

    public NavKeyListener(SearchPanel searchPanel, int mode) {
        this.mode = mode;
        this.owner = searchPanel;
    }
}
