/*
 * One filter on a board: an id matched against selection value keys, a title, and the
 * DiscoverOption list whose ids are the accepted values.
 */
package app.series;

import app.common.RegexUtils;

import java.util.ArrayList;

public final class DiscoverFilter {
    public final String id;
    public final String title;
    public final ArrayList options;

    /**
     * id and title must be non-null; options is kept as passed.
     */
    public DiscoverFilter(String id, String title, ArrayList options) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        this.id = id;
        this.title = title;
        this.options = options;
    }

    /**
     * Equal only with the same id, the same title and the same options in the same order.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof DiscoverFilter)) {
                return false;
            }
            DiscoverFilter discoverFilter = (DiscoverFilter) obj;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.id, discoverFilter.id) || !kotlin.jvm.internal.Intrinsics.areEqual(this.title, discoverFilter.title) || !this.options.equals(discoverFilter.options)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Hashes id, then title, then options, scaling each step by 31, so filters that are equal by
     * equals always hash alike.
     */
    @Override
    public final int hashCode() {
        return this.options.hashCode() + RegexUtils.hashString(this.title, this.id.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder k = RegexUtils.buildPrefix("DiscoverFilter(id=", this.id, ", title=", this.title, ", options=");
        k.append(this.options);
        k.append(")");
        return k.toString();
    }
}
