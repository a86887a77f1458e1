package app.series;

import app.common.RegexUtils;

import java.util.ArrayList;

/**
 * One filter of a board. Options keep their order, and only option ids count when a selection is
 * normalized.
 */
public final class DiscoverFilter {
    public final String id;
    public final String title;
    public final ArrayList options;

    public DiscoverFilter(String id, String title, ArrayList options) {
        Y1.h_2.e(id, "id");
        Y1.h_2.e(title, "title");
        this.id = id;
        this.title = title;
        this.options = options;
    }

    /**
     * options must be non-null and compares in order.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof DiscoverFilter)) {
                return false;
            }
            DiscoverFilter discoverFilter = (DiscoverFilter) obj;
            if (!Y1.h_2.a(this.id, discoverFilter.id) || !Y1.h_2.a(this.title, discoverFilter.title) || !this.options.equals(discoverFilter.options)) {
                return false;
            }
        }
        return true;
    }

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
