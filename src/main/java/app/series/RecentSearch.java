/*
 * Immutable record of one past search: the query text, a CacheKey type and an all flag. Value
 * equality and hashing cover all three.
 */
package app.series;

public final class RecentSearch {
    public final String query;
    public final CacheKey type;
    public final boolean all;

    public RecentSearch(String str, CacheKey cacheKey, boolean z) {
        // Query and type are null-checked here, so hashCode never meets a null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "query");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cacheKey, "type");
        query = str;
        type = cacheKey;
        all = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecentSearch)) {
            return false;
        }
        RecentSearch recentSearch = (RecentSearch) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(query, recentSearch.query)) {
            return false;
        }
        // The type is compared by reference, not with equals.
        if (type != recentSearch.type) {
            return false;
        }
        return all == recentSearch.all;
    }

    public final int hashCode() {
        // For example, query hash q and type hash t give (q·31 + t)·31 + Boolean.hashCode(all).
        return Boolean.hashCode(all) + (((type.hashCode() + (query.hashCode() * 31)) * 31));
    }

    public final String toString() {
        return "RecentSearch(query=" + query + ", type=" + type + ", all=" + all + ")";
    }
}
