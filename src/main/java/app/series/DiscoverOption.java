/*
 * One selectable option: its id is the value stored in a selection, and its title is the text
 * describeSelection shows.
 */
package app.series;

public final class DiscoverOption {
    public final String id;
    public final String title;

    /**
     * Only title is null-checked, but hashCode calls id.hashCode(), so id must be non-null as
     * well.
     */
    public DiscoverOption(String id, String title) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        this.id = id;
        this.title = title;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DiscoverOption)) {
            return false;
        }
        DiscoverOption discoverOption = (DiscoverOption) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.id, discoverOption.id)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.title, discoverOption.title)) {
            return false;
        }
        return true;
    }

    /**
     * Example: id a (hash 97) and title b (hash 98) give 97*31+98 = 3105.
     */
    @Override
    public final int hashCode() {
        return this.title.hashCode() + (this.id.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "DiscoverOption(id=" + this.id + ", title=" + this.title + ")";
    }
}
