/*
 * Immutable description of one tab: an id, three title strings, a URL, a sort order and a version
 * number. equals, hashCode and toString cover all seven fields, so a tab whose version or URL
 * changed compares unequal to the old one.
 */
package app.series;

import kotlin.jvm.internal.Intrinsics;

public final class DynamicTab {
    public final String id;
    public final String title;
    public final String titleZhTW;
    public final String titleEn;
    public final String url;
    public final int sortOrder;
    public final int version;

    /**
     * Fields are stored without null checks, but hashCode dereferences all five strings, so each
     * must be non-null for hashing.
     */
    public DynamicTab(String id, String title, String titleZhTW, String titleEn, String url, int sortOrder, int version) {
        super();
        this.id = id;
        this.title = title;
        this.titleZhTW = titleZhTW;
        this.titleEn = titleEn;
        this.url = url;
        this.sortOrder = sortOrder;
        this.version = version;
    }

    @Override
    public final boolean equals(java.lang.Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DynamicTab)) {
            return false;
        }
        DynamicTab other = (DynamicTab) obj;
        if (!Intrinsics.areEqual(id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(titleZhTW, other.titleZhTW)) {
            return false;
        }
        if (!Intrinsics.areEqual(titleEn, other.titleEn)) {
            return false;
        }
        if (!Intrinsics.areEqual(url, other.url)) {
            return false;
        }
        // The two integers are compared last, only after all strings match.
        if (sortOrder != other.sortOrder) {
            return false;
        }
        return version == other.version;
    }

    @Override
    public final int hashCode() {
        // Example of the fold: if every string hashes to 0, with sortOrder 2 and version 1, h
        // becomes 2 and the result is 2*31+1 = 63.
        int h = id.hashCode();
        h = (h * 31) + title.hashCode();
        h = (h * 31) + titleZhTW.hashCode();
        h = (h * 31) + titleEn.hashCode();
        h = (h * 31) + url.hashCode();
        h = (h * 31) + Integer.hashCode(sortOrder);
        return (h * 31) + Integer.hashCode(version);
    }

    @Override
    public final java.lang.String toString() {
        StringBuilder sb = new StringBuilder("DynamicTab(id=");
        sb.append(id);
        sb.append(", title=");
        sb.append(title);
        sb.append(", titleZhTW=");
        sb.append(titleZhTW);
        sb.append(", titleEn=");
        sb.append(titleEn);
        sb.append(", url=");
        sb.append(url);
        sb.append(", sortOrder=");
        sb.append(sortOrder);
        sb.append(", version=");
        sb.append(version);
        sb.append(")");
        return sb.toString();
    }
}
