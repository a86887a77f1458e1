/*
 * Immutable record of six non-null strings describing a series, with a masked copy, JSON export
 * and value equality over all six fields. The constructor rejects any null argument through
 * Intrinsics, and copy checks its chosen values before handing them to the constructor. toJson
 * writes each field under its own name.
 */
package app.series;

import org.json.JSONObject;

public final class SeriesInfo {
    public final String id;
    public final String title;
    public final String cover;
    public final String description;
    public final String badge;
    public final String tags;

    public SeriesInfo(String id, String title, String cover, String description, String badge, String tags) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cover, "cover");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(description, "description");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(badge, "badge");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tags, "tags");
        this.id = id;
        this.title = title;
        this.cover = cover;
        this.description = description;
        this.badge = badge;
        this.tags = tags;
    }

    // The id is always kept; description is always taken from the argument.
    public static SeriesInfo copy(SeriesInfo seriesInfo, String title, String cover, String description, String badge, String tags, int mask) {
        // Each set mask bit keeps the source field instead of the argument: 2 title, 4 cover, 16
        // badge, 32 tags. Mask 6 keeps title and cover and takes badge, tags and description from
        // the arguments; no other bits are read.
        String id = seriesInfo.id;
        if ((mask & 2) != 0) {
            title = seriesInfo.title;
        }
        if ((mask & 4) != 0) {
            cover = seriesInfo.cover;
        }
        if ((mask & 16) != 0) {
            badge = seriesInfo.badge;
        }
        if ((mask & 32) != 0) {
            tags = seriesInfo.tags;
        }
        // A null argument whose bit is clear fails here; a null description passes this step but
        // is rejected by the constructor.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cover, "cover");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(badge, "badge");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tags, "tags");
        return new SeriesInfo(id, title, cover, description, badge, tags);
    }

    public final JSONObject toJson() {
        try {
            // JSONObject.put returns the same object, so the chain fills and returns one instance.
            return new JSONObject().put("id", this.id).put("title", this.title).put("cover", this.cover)
                    .put("description", this.description).put("badge", this.badge).put("tags", this.tags);
        } catch (Throwable thrown) {
            // rethrow never returns; its RuntimeException return type only lets this line use
            // throw, so the compiler sees the catch end the method, and the caller gets the
            // original throwable.
            throw rethrow(thrown);
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SeriesInfo)) {
            return false;
        }
        SeriesInfo seriesInfo = (SeriesInfo) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.id, seriesInfo.id)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.title, seriesInfo.title)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.cover, seriesInfo.cover)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.description, seriesInfo.description)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.badge, seriesInfo.badge)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.tags, seriesInfo.tags)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Starts from id.hashCode() times 31, folds title, cover, description and badge through
        // M0.a_2.d with 31, then adds the tags hash, covering the six fields equals compares.
        return this.tags.hashCode() + M0.a_2.d(this.badge, M0.a_2.d(this.description, M0.a_2.d(this.cover, M0.a_2.d(this.title, this.id.hashCode() * 31, 31), 31), 31), 31);
    }

    public final String toString() {
        // The text begins with Series( rather than the class name.
        String str = "Series(id=";
        String str2 = this.id;
        String str3 = ", title=";
        String str4 = this.title;
        String str5 = ", cover=";
        String str6 = this.cover;
        String str7 = ", description=";
        String str8 = this.description;
        String str9 = ", badge=";
        String str10 = this.badge;
        String str11 = ", tags=";
        String str12 = this.tags;
        String str13 = ")";

        String str14 = str + str2 + str3 + str4 + str5 + str6 + str7 + str8 + str9 + str10 + str11 + str12 + str13;
        return str14;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast checks nothing and the same throwable is thrown as is; call
        // sites infer T as RuntimeException, so no throws clause is forced on them.
        throw (T) thrown;
    }
}
