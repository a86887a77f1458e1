/*
 * Holds the counts for one favorite: total items, how many were seen, and when they were checked.
 * getUnseen derives the remainder.
 */
package app.series;

import util.RegexUtils;

public final class FavoriteUpdate {
    public final int total;
    public final int seen;
    public final long checkedAt;

    public FavoriteUpdate(int total, int seen, long checkedAt) {
        this.total = total;
        this.seen = seen;
        this.checkedAt = checkedAt;
    }

    /**
     * Clamps the difference at zero: total 10 and seen 12 give 0 rather than -2, while total 10
     * and seen 4 give 6.
     */
    public final int getUnseen() {
        int i = this.total - this.seen;
        if (i < 0) {
            return 0;
        }
        return i;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FavoriteUpdate)) {
            return false;
        }
        FavoriteUpdate favoriteUpdate = (FavoriteUpdate) obj;
        if (this.total != favoriteUpdate.total) {
            return false;
        }
        if (this.seen != favoriteUpdate.seen) {
            return false;
        }
        if (this.checkedAt != favoriteUpdate.checkedAt) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Combines total, seen and checkedAt in that order, the same fields equals compares.
        return Long.hashCode(this.checkedAt) + RegexUtils.hashInt(this.seen, Integer.hashCode(this.total) * 31, 31);
    }

    @Override // java.lang.Object
    public String toString() {
        return "FavoriteUpdate(total=" + this.total + ", seen=" + this.seen + ", checkedAt=" + this.checkedAt + ')';
    }
}
