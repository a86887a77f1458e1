/*
 * Immutable cursor for paged all-search requests, holding the query, offset, search and passback
 * tokens, a finished flag, a page number, an optional owner and a tab type. The four-argument
 * constructor starts a fresh search at offset 0, page 1, with blank tokens and not finished. copy
 * then derives later cursors: it keeps the query and tab type and replaces the other fields unless
 * a mask bit says to keep them. equals, hashCode and toString cover all eight fields, so two
 * cursors with equal values act as the same key.
 */
package app.series;

import kotlin.jvm.internal.Intrinsics;

public final class AllSearchCursor {
    public final String owner;
    public final String query;
    public final boolean finished;
    public final int page;
    public final String passback;
    public final java.lang.String searchId;
    public final int tabType;
    public final long offset;

    public AllSearchCursor(java.lang.String query, long offset, java.lang.String searchId, java.lang.String passback, boolean finished, int page, java.lang.String owner, int tabType) {
        // query is checked before any field is set, so a null query fails at once; the other
        // references are stored unchecked, and owner may stay null.
        Intrinsics.checkNotNullParameter(query, "query");
        this.query = query;
        this.offset = offset;
        this.searchId = searchId;
        this.passback = passback;
        this.finished = finished;
        this.page = page;
        this.owner = owner;
        this.tabType = tabType;
    }

    // Bits set in mask select the default value for owner (64) and tabType (128).
    public AllSearchCursor(java.lang.String query, java.lang.String owner, int tabType, int mask) {
        // Example: AllSearchCursor("cats", "me", 3, 128) gives offset 0, searchId and passback "",
        // finished false, page 1, owner "me" and tabType 11, because only bit 128 is set.
        this(query, (long) 0, "", "", false, 1, (mask & 64) != 0 ? null : owner, (mask & 128) != 0 ? 11 : tabType);
    }

    // Bits set in mask keep the cursor's current value instead of the given argument.
    public static AllSearchCursor copy(AllSearchCursor cursor, long offset, java.lang.String searchId, java.lang.String passback, boolean finished, int page, java.lang.String owner, int mask) {
        // query and tabType always come from the source cursor; no argument or mask bit replaces
        // them.
        java.lang.String query = cursor.query;
        // Bits 2, 4, 8, 16, 32 and 64 keep offset, searchId, passback, finished, page and owner in
        // that order; for example, mask 6 keeps offset and searchId and takes the given passback.
        if ((mask & 2) != 0) {
            offset = cursor.offset;
        }
        long offset2 = offset;
        if ((mask & 4) != 0) {
            searchId = cursor.searchId;
        }
        java.lang.String searchId2 = searchId;
        if ((mask & 8) != 0) {
            passback = cursor.passback;
        }
        java.lang.String passback2 = passback;
        if ((mask & 16) != 0) {
            finished = cursor.finished;
        }
        boolean finished2 = finished;
        if ((mask & 32) != 0) {
            page = cursor.page;
        }
        int page2 = page;
        java.lang.String owner2 = (mask & 64) != 0 ? cursor.owner : owner;
        int tabType = cursor.tabType;

        // These checks run after the mask is applied, so a null searchId or passback argument
        // passes when its keep bit is set and the cursor's own value is non-null.
        Intrinsics.checkNotNullParameter(query, "query");
        Intrinsics.checkNotNullParameter(searchId2, "searchId");
        Intrinsics.checkNotNullParameter(passback2, "passback");
        return new AllSearchCursor(query, offset2, searchId2, passback2, finished2, page2, owner2, tabType);
    }

    @Override
    public final boolean equals(java.lang.Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AllSearchCursor)) {
            return false;
        }
        AllSearchCursor other = (AllSearchCursor) obj;
        if (!Intrinsics.areEqual(query, other.query)) {
            return false;
        }
        if (offset != other.offset) {
            return false;
        }
        if (!Intrinsics.areEqual(searchId, other.searchId)) {
            return false;
        }
        if (!Intrinsics.areEqual(passback, other.passback)) {
            return false;
        }
        if (finished != other.finished) {
            return false;
        }
        if (page != other.page) {
            return false;
        }
        if (!Intrinsics.areEqual(owner, other.owner)) {
            return false;
        }
        return tabType == other.tabType;
    }

    @Override
    public final int hashCode() {
        int h = query.hashCode();
        h = (h * 31) + Long.hashCode(offset);
        h = (h * 31) + searchId.hashCode();
        h = (h * 31) + passback.hashCode();
        h = (h * 31) + Boolean.hashCode(finished);
        h = (h * 31) + Integer.hashCode(page);
        // owner is the only field hashed with a null guard, which maps null to 0.
        h = (h * 31) + (owner == null ? 0 : owner.hashCode());
        return (h * 31) + Integer.hashCode(tabType);
    }

    @Override
    public final java.lang.String toString() {
        StringBuilder sb = new StringBuilder("AllSearchCursor(query=");
        sb.append(query);
        sb.append(", offset=");
        sb.append(offset);
        sb.append(", searchId=");
        sb.append(searchId);
        sb.append(", passback=");
        sb.append(passback);
        sb.append(", finished=");
        sb.append(finished);
        sb.append(", page=");
        sb.append(page);
        sb.append(", owner=");
        sb.append(owner);
        sb.append(", tabType=");
        sb.append(tabType);
        sb.append(")");
        return sb.toString();
    }
}
