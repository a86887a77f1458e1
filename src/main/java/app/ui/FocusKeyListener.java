package app.ui;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import app.series.SearchResult;

/**
 * Shared key listener where mode picks the route and decides how view and target are cast. Mode 0
 * casts to SearchPanel and TextView, mode 1 to SearchPanel and View, mode 2 to two plain Views,
 * and any other mode to FocusGridView and CardViewHolder.
 */
public final class FocusKeyListener implements View.OnKeyListener {
    public final int mode;
    public final View view;
    public final Object target;
    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        switch (this.mode) {
            case 0: {
                int keyCode2 = keyCode;
                TextView textView = (TextView) target;
                SearchPanel searchPanel = (SearchPanel) view;
                // Only DPAD_UP (19) and DPAD_DOWN (20) are handled. Any other key returns false so
                // default handling still runs.
                if (keyCode2 != 19) {
                    if (keyCode2 != 20) {
                        return false;
                    }
                    // Key-up and auto-repeat events are consumed without moving focus, so holding
                    // DOWN moves focus at most once.
                    if (event.getAction() != 0 || event.getRepeatCount() != 0) {
                        return true;
                    }
                    View button;
                    if (searchPanel.state.searchMode) {
                        TextView textView2 = searchPanel.searchInput;
                        if (textView2 != null) {
                            button = textView2;
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("input");
                            throw null;
                        }
                    } else {
                        TextView textView3 = searchPanel.searchTab;
                        if (textView3 != null) {
                            // DOWN from the search tab itself goes to the filter button. DOWN from
                            // any other tab returns focus to the cards.
                            if (textView == textView3) {
                                View button2 = searchPanel.filterButton;
                                if (button2 != null) {
                                    button = button2;
                                } else {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("filterButton");
                                    throw null;
                                }
                            } else {
                                searchPanel.restoreCardFocus();
                                return true;
                            }
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("searchTab");
                            throw null;
                        }
                    }
                    button.requestFocus();
                } else if (event.getAction() != 0 || event.getRepeatCount() != 0) {
                    return true;
                } else {
                    TextView textView4 = searchPanel.searchTab;
                    if (textView4 != null) {
                        // UP from the search tab moves to the main navigation. From other tabs,
                        // restoreFocus decides the target.
                        if (textView == textView4) {
                            searchPanel.mainNavigation.requestFocus();
                        } else {
                            searchPanel.restoreFocus();
                        }
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("searchTab");
                        throw null;
                    }
                }
                return true;
            }
            case 1: {
                SearchPanel searchPanel2 = (SearchPanel) view;
                View view2 = (View) target;
                // DOWN moves focus only on ACTION_DOWN, but the key is consumed on both down and
                // up.
                if (keyCode == 20) {
                    if (event.getAction() == 0) {
                        searchPanel2.restoreCardFocus();
                    }
                } else {
                    TextView textView5 = searchPanel2.searchInput;
                    if (textView5 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("input");
                        throw null;
                    }
                    // LEFT leaves the input for the voice button only when the caret sits at 0
                    // with no selection. Otherwise the key falls through to text editing.
                    if (view2 == textView5 && keyCode == 21 && textView5.getSelectionStart() == 0) {
                        TextView textView6 = searchPanel2.searchInput;
                        if (textView6 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("input");
                            throw null;
                        }
                        if (textView6.getSelectionEnd() == 0) {
                            if (event.getAction() == 0) {
                                View button4 = searchPanel2.voiceButton;
                                if (button4 == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("voiceButton");
                                    throw null;
                                }
                                button4.requestFocus();
                            }
                            return true;
                        }
                    }
                    TextView textView7 = searchPanel2.searchInput;
                    if (textView7 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("input");
                        throw null;
                    }
                    // RIGHT leaves for the submit button only when both selection ends equal the
                    // text length, e.g. a caret at 5 in a 5-character text. Any other key returns
                    // false.
                    if (view2 != textView7 || keyCode != 22) {
                        return false;
                    }
                    int selectionStart = textView7.getSelectionStart();
                    TextView textView8 = searchPanel2.searchInput;
                    if (textView8 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("input");
                        throw null;
                    }
                    if (selectionStart != textView8.length()) {
                        return false;
                    }
                    TextView textView9 = searchPanel2.searchInput;
                    if (textView9 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("input");
                        throw null;
                    }
                    int selectionEnd = textView9.getSelectionEnd();
                    TextView textView10 = searchPanel2.searchInput;
                    if (textView10 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("input");
                        throw null;
                    }
                    if (selectionEnd != textView10.length()) {
                        return false;
                    }
                    // Focus moves on ACTION_DOWN, while the matching ACTION_UP is still consumed.
                    if (event.getAction() == 0) {
                        View button5 = searchPanel2.submitButton;
                        if (button5 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("submitButton");
                            throw null;
                        }
                        button5.requestFocus();
                    }
                }
                return true;
            }
            case 2: {
                View view3 = (View) target;
                // In mode 2, UP focuses target and DOWN focuses view. Other keys pass through.
                if (keyCode != 19 && keyCode != 20) {
                    return false;
                }
                if (event.getAction() == 0 && event.getRepeatCount() == 0) {
                    (keyCode == 19 ? view3 : view).requestFocus();
                }
                return true;
            }
            default: {
                int keyCode3 = keyCode;
                CardViewHolder cardViewHolder = (CardViewHolder) target;
                FocusGridView focusGridView = (FocusGridView) view;
                int b = cardViewHolder.b();
                // MENU (82) acts on key-up only. If no result exists at position b, nothing
                // happens, but the key is still consumed.
                if (keyCode3 == 82) {
                    if (event.getAction() == 1) {
                        SearchResult searchResult = (SearchResult) L1.j_2.S(b, focusGridView.state.items);
                        if (searchResult != null) {
                            focusGridView.more.d(searchResult.series, cardViewHolder.container);
                        }
                    }
                } else if (L1.k_2.A(new Integer[]{21, 22, 19, 20}).contains(Integer.valueOf(keyCode3))) {
                    if (event.getAction() == 0) {
                        // A negative b, e.g. -1, falls back to the grid's selected position before
                        // moving focus in the arrow's direction.
                        focusGridView.moveFocus(((!(b >= 0)) ? null : Integer.valueOf(b)) != null ? b : focusGridView.getSelectedPosition(), keyCode3);
                    }
                } else {
                    return false;
                }
                return true;
            }
        }
    }

    /**
     * Convenience constructor that is always mode 1.
     */
    public FocusKeyListener(SearchPanel searchPanel, View view) {
        this.mode = 1;
        this.view = searchPanel;
        this.target = view;
    }

    public FocusKeyListener(Object obj, View view, int mode) {
        this.mode = mode;
        this.target = obj;
        this.view = view;
    }
}
