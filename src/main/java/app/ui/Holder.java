/*
 * Holds one FocusGridView reference in a final field, with no behavior of its own.
 */
package app.ui;

public final class Holder {
    public final FocusGridView fragment;

    public Holder(FocusGridView focusGridView) {
        this.fragment = focusGridView;
    }
}
