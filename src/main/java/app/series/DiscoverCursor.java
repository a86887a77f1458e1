/*
 * Immutable record of a discover position: a long offset, a session string, a rank version string,
 * a list of earlier ids and the DiscoverSelection in force. It adds no logic beyond equality,
 * hashing and a text dump over all five fields.
 */
package app.series;

import app.common.RegexUtils;

import java.util.List;

public final class DiscoverCursor {
    public final long offset;
    public final String session;
    public final String rankVersion;
    public final List previousIds;
    public final DiscoverSelection selection;

    /**
     * No argument is checked or copied. The list and selection are kept by reference, so later
     * changes to them show through this object.
     */
    public DiscoverCursor(long offset, String session, String rankVersion, List previousIds, DiscoverSelection selection) {
        this.offset = offset;
        this.session = session;
        this.rankVersion = rankVersion;
        this.previousIds = previousIds;
        this.selection = selection;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DiscoverCursor)) {
            return false;
        }
        DiscoverCursor discoverCursor = (DiscoverCursor) obj;
        if (this.offset != discoverCursor.offset) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.session, discoverCursor.session)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.rankVersion, discoverCursor.rankVersion)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.previousIds, discoverCursor.previousIds)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.selection, discoverCursor.selection)) {
            return false;
        }
        return true;
    }

    /**
     * Mixes offset, session, rankVersion, previousIds and selection in that order with factor 31;
     * previousIds and selection are dereferenced directly and must be non-null.
     */
    @Override
    public final int hashCode() {
        return this.selection.hashCode() + ((this.previousIds.hashCode() + RegexUtils.hashString(this.rankVersion, RegexUtils.hashString(this.session, Long.hashCode(this.offset) * 31, 31), 31)) * 31);
    }

    @Override
    public final String toString() {
        return "DiscoverCursor(offset=" + this.offset + ", session=" + this.session + ", rankVersion=" + this.rankVersion + ", previousIds=" + this.previousIds + ", selection=" + this.selection + ")";
    }
}
