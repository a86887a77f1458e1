/*
 * One genre node: an id matched against the selection's genre, a title that describeSelection
 * shows first, and its boards, whose first entry is the fallback board.
 */
package app.series;

import app.common.RegexUtils;

import java.util.ArrayList;

public final class DiscoverGenre {
    public final String id;
    public final String title;
    public final ArrayList boards;

    /**
     * id and title are checked for null; boards is stored unchecked, and lookups cast its entries
     * to DiscoverBoard.
     */
    public DiscoverGenre(String id, String title, ArrayList boards) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        this.id = id;
        this.title = title;
        this.boards = boards;
    }

    /**
     * Boards are compared with List equality, so the same boards in another order make two genres
     * unequal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof DiscoverGenre)) {
                return false;
            }
            DiscoverGenre discoverGenre = (DiscoverGenre) obj;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.id, discoverGenre.id) || !kotlin.jvm.internal.Intrinsics.areEqual(this.title, discoverGenre.title) || !this.boards.equals(discoverGenre.boards)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.boards.hashCode() + RegexUtils.hashString(this.title, this.id.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder k = RegexUtils.buildPrefix("DiscoverGenre(id=", this.id, ", title=", this.title, ", boards=");
        k.append(this.boards);
        k.append(")");
        return k.toString();
    }
}
