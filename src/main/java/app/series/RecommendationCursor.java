/*
 * Immutable cursor for recommendation paging, holding cell, plan and session ids, an offset, a tab
 * type, a template, two version strings, an unlimited flag, a source, recent group ids and a
 * refresh type. The thirteen-argument constructor fills the chosen defaults and always sets
 * refreshType to 0. copy then gives a cursor that differs only in recentGroupIds and, unless mask
 * bit 2048 is set, in refreshType. equals, hashCode and toString cover all twelve fields.
 */
package app.series;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RecommendationCursor {
    public final String planId;
    public final String versionTag;
    public final String cellId;
    public final List recentGroupIds;
    public final java.lang.String sessionId;
    public final String tabVersion;
    public final int refreshType;
    public final String source;
    public final int tabType;
    public final long offset;
    public final boolean unlimited;
    public final int template;

    /**
     * Fields are stored unchecked, but hashCode dereferences every String field and
     * recentGroupIds, so these must be non-null for hashing.
     */
    public RecommendationCursor(java.lang.String cellId, java.lang.String planId, java.lang.String sessionId, long offset, int tabType, int template, java.lang.String versionTag, java.lang.String tabVersion, boolean unlimited, java.lang.String source, List recentGroupIds, int refreshType) {
        super();
        this.cellId = cellId;
        this.planId = planId;
        this.sessionId = sessionId;
        this.offset = offset;
        this.tabType = tabType;
        this.template = template;
        this.versionTag = versionTag;
        this.tabVersion = tabVersion;
        this.unlimited = unlimited;
        this.source = source;
        this.recentGroupIds = recentGroupIds;
        this.refreshType = refreshType;
    }

    // Bits set in mask select the default value for versionTag, tabVersion, unlimited and recentGroupIds.
    public RecommendationCursor(java.lang.String cellId, java.lang.String planId, java.lang.String sessionId, long offset, int tabType, int template, java.lang.String versionTag, java.lang.String tabVersion, boolean unlimited, java.lang.String source, List recentGroupIds, int mask, int marker) {
        // Bits 64, 128, 256 and 1024 map to versionTag, tabVersion, unlimited and recentGroupIds;
        // for example, mask 192 blanks both version strings and keeps the given unlimited flag and
        // list. marker never affects the result, and refreshType is always 0.
        this(cellId, planId, sessionId, offset, tabType, template, (mask & 64) != 0 ? "" : versionTag, (mask & 128) != 0 ? "" : tabVersion, (mask & 256) != 0 ? false : unlimited, source, (mask & 1024) != 0 ? L1.r_2.g_3 : recentGroupIds, 0);
    }

    public static RecommendationCursor copy(RecommendationCursor cursor, List recentGroupIds, int refreshType, int mask) {
        // Every field except recentGroupIds and refreshType comes from the source cursor;
        // recentGroupIds is always the argument, and no mask bit keeps the old list.
        String cellId = cursor.cellId;
        String planId = cursor.planId;
        String sessionId = cursor.sessionId;
        long offset = cursor.offset;
        int tabType = cursor.tabType;
        int template = cursor.template;
        String versionTag = cursor.versionTag;
        String tabVersion = cursor.tabVersion;
        boolean unlimited = cursor.unlimited;
        String source = cursor.source;
        // Example: copy(c, ids, 2, 0) gives refreshType 2, while copy(c, ids, 2, 2048) keeps
        // c.refreshType.
        int refreshType2 = (mask & 2048) != 0 ? cursor.refreshType : refreshType;

        // The checks run on the values actually used, so a null recentGroupIds argument fails here
        // even when the source cursor held a list.
        Intrinsics.checkNotNullParameter(cellId, "cellId");
        Intrinsics.checkNotNullParameter(planId, "planId");
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Intrinsics.checkNotNullParameter(versionTag, "versionTag");
        Intrinsics.checkNotNullParameter(tabVersion, "tabVersion");
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(recentGroupIds, "recentGroupIds");
        return new RecommendationCursor(cellId, planId, sessionId, offset, tabType, template, versionTag, tabVersion, unlimited, source, recentGroupIds, refreshType2);
    }

    @Override
    public final boolean equals(java.lang.Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecommendationCursor)) {
            return false;
        }
        RecommendationCursor other = (RecommendationCursor) obj;
        if (!Intrinsics.areEqual(cellId, other.cellId)) {
            return false;
        }
        if (!Intrinsics.areEqual(planId, other.planId)) {
            return false;
        }
        if (!Intrinsics.areEqual(sessionId, other.sessionId)) {
            return false;
        }
        // Fields are compared in constructor order and the first mismatch returns false;
        // recentGroupIds uses List equality, so the order of the ids matters.
        if (offset != other.offset) {
            return false;
        }
        if (tabType != other.tabType) {
            return false;
        }
        if (template != other.template) {
            return false;
        }
        if (!Intrinsics.areEqual(versionTag, other.versionTag)) {
            return false;
        }
        if (!Intrinsics.areEqual(tabVersion, other.tabVersion)) {
            return false;
        }
        if (unlimited != other.unlimited) {
            return false;
        }
        if (!Intrinsics.areEqual(source, other.source)) {
            return false;
        }
        if (!Intrinsics.areEqual(recentGroupIds, other.recentGroupIds)) {
            return false;
        }
        return refreshType == other.refreshType;
    }

    @Override
    public final int hashCode() {
        int h = cellId.hashCode();
        h = (h * 31) + planId.hashCode();
        h = (h * 31) + sessionId.hashCode();
        h = (h * 31) + Long.hashCode(offset);
        h = (h * 31) + Integer.hashCode(tabType);
        h = (h * 31) + Integer.hashCode(template);
        h = (h * 31) + versionTag.hashCode();
        h = (h * 31) + tabVersion.hashCode();
        // Boolean.hashCode gives 1231 for true and 1237 for false, so flipping unlimited alone
        // changes the hash.
        h = (h * 31) + Boolean.hashCode(unlimited);
        h = (h * 31) + source.hashCode();
        h = (h * 31) + recentGroupIds.hashCode();
        return (h * 31) + Integer.hashCode(refreshType);
    }

    @Override
    public final java.lang.String toString() {
        StringBuilder sb = new StringBuilder("RecommendationCursor(cellId=");
        sb.append(cellId);
        sb.append(", planId=");
        sb.append(planId);
        sb.append(", sessionId=");
        sb.append(sessionId);
        sb.append(", offset=");
        sb.append(offset);
        sb.append(", tabType=");
        sb.append(tabType);
        sb.append(", template=");
        sb.append(template);
        sb.append(", versionTag=");
        sb.append(versionTag);
        sb.append(", tabVersion=");
        sb.append(tabVersion);
        sb.append(", unlimited=");
        sb.append(unlimited);
        sb.append(", source=");
        sb.append(source);
        sb.append(", recentGroupIds=");
        sb.append(recentGroupIds);
        sb.append(", refreshType=");
        sb.append(refreshType);
        sb.append(")");
        return sb.toString();
    }
}
