/*
 * Immutable value holding a grid scroll snapshot. It pairs the layout manager's saved state with
 * the anchor position and that anchor's pixel offset, and uses all three for equality and hashing.
 */
package app.ui;

import app.util.HashCodes;

public final class SearchScrollPosition {
    public final Q0.w_2 layout;
    /**
     * Adapter position of the first visible item, or -1 when none was found.
     */
    public final int anchor;
    public final int offset;

    public SearchScrollPosition(Q0.w_2 layout, int anchor, int offset) {
        this.layout = layout;
        this.anchor = anchor;
        this.offset = offset;
    }

    @Override
    public final String toString() {
        return "SearchScrollPosition(layout=" + this.layout + ", anchor=" + this.anchor + ", offset=" + this.offset + ")";
    }

    @Override
    public final int hashCode() {
        // layout is dereferenced here and in equals, so a snapshot with a null layout cannot be
        // hashed or compared.
        int result = this.layout.hashCode() * 31;
        int mixed = HashCodes.mix(this.anchor, result, 31);
        return Integer.hashCode(this.offset) + mixed;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SearchScrollPosition)) {
            return false;
        } else {
            SearchScrollPosition position = (SearchScrollPosition) other;
            // All three fields must match, so two snapshots at the same anchor with different
            // offsets are not equal.
            if (!this.layout.equals(position.layout)) {
                return false;
            } else if (this.anchor != position.anchor) {
                return false;
            } else {
                return this.offset == position.offset;
            }
        }
    }
}
