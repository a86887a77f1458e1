/*
 * One board in the discover tree: an id, a title and subtitle, and the list of DiscoverFilter
 * objects that DiscoverConfig reads when checking and describing a selection.
 */
package app.series;

import app.common.RegexUtils;

import java.util.ArrayList;

public final class DiscoverBoard {
    public final String id;
    public final String title;
    public final String subtitle;
    public final ArrayList filters;

    /**
     * id, title and subtitle must be non-null or the Kotlin check throws; filters is stored as
     * given, with no copy or null check.
     */
    public DiscoverBoard(String id, String title, String subtitle, ArrayList filters) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subtitle, "subtitle");
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.filters = filters;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof DiscoverBoard)) {
                return false;
            }
            DiscoverBoard discoverBoard = (DiscoverBoard) obj;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.id, discoverBoard.id) || !kotlin.jvm.internal.Intrinsics.areEqual(this.title, discoverBoard.title) || !kotlin.jvm.internal.Intrinsics.areEqual(this.subtitle, discoverBoard.subtitle) || !this.filters.equals(discoverBoard.filters)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Combines id, title, subtitle and filters in that order. Two boards that differ only in
     * filter order hash differently, which matches equals, since List hashing is order-sensitive.
     */
    @Override
    public final int hashCode() {
        return this.filters.hashCode() + RegexUtils.hashString(this.subtitle, RegexUtils.hashString(this.title, this.id.hashCode() * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder k = RegexUtils.buildPrefix("DiscoverBoard(id=", this.id, ", title=", this.title, ", subtitle=");
        k.append(this.subtitle);
        k.append(", filters=");
        k.append(this.filters);
        k.append(")");
        return k.toString();
    }
}
