/*
 * Immutable filter for the discover listing: a genre, a board and a values map. A bit-mask
 * constructor and a static copy fill in defaults or carry over the current fields, in the style of
 * Kotlin default arguments. equals and hashCode compare all three fields.
 */
package app.series;

import java.util.Map;

import app.util.RegexUtils;

public final class DiscoverSelection {
    public final String genre;
    public final String board;
    public final Map values;

    /**
     * Bit 1 replaces the genre with "all" and bit 2 replaces the board with "". The map is always
     * L1.s.g. For example, i = 3 gives ("all", "", L1.s.g) whatever strings are passed.
     */
    public DiscoverSelection(int i, String str, String str2) {
        this((i & 1) != 0 ? "all" : str, (i & 2) != 0 ? "" : str2, L1.s.g);
    }

    /**
     * Genre and board are null-checked here, but values is not, although hashCode calls
     * values.hashCode().
     */
    public DiscoverSelection(String genre, String board, Map values) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(genre, "genre");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(board, "board");
        this.genre = genre;
        this.board = board;
        this.values = values;
    }

    /**
     * The genre is always copied from the source. Bit 2 keeps the old board and bit 4 keeps the
     * old values, so i = 6 gives an equal copy and i = 0 takes both new arguments. A null values
     * argument is rejected here.
     */
    public static DiscoverSelection copy(DiscoverSelection selection, String board, Map values, int i) {
        String genre = selection.genre;
        if ((i & 2) != 0) {
            board = selection.board;
        }
        if ((i & 4) != 0) {
            values = selection.values;
        }
        selection.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(genre, "genre");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(board, "board");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(values, "values");
        return new DiscoverSelection(genre, board, values);
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof DiscoverSelection)) {
            return false;
        }
        DiscoverSelection selection = (DiscoverSelection) object;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(genre, selection.genre)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(board, selection.board)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(values, selection.values);
    }

    public final int hashCode() {
        // Hashes genre, then board, then values with multiplier 31, so a null values map throws.
        return values.hashCode() + RegexUtils.hashString(board, genre.hashCode() * 31, 31);
    }

    public final String toString() {
        return RegexUtils.builderOf(
            "DiscoverSelection(genre=",
            genre, ", board=", board, ", values=")
            .append(values).append(")").toString();
    }
}
