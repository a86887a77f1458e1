/*
 * Immutable value holding one page of catalog results: the page number, its items, whether more
 * pages follow, and an optional ranking. Equality and hashing cover all four fields.
 */
package app.ui;

import app.series.ComicRanking;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CatalogState {
    public final List items;
    public final boolean hasMore;
    public final ComicRanking ranking;
    public final int page;

    public CatalogState(int page, List items, boolean hasMore, ComicRanking ranking) {
        // items must be non-null, while ranking may be null.
        Intrinsics.checkNotNullParameter(items, "items");
        this.page = page;
        this.items = items;
        this.hasMore = hasMore;
        this.ranking = ranking;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CatalogState)) {
            return false;
        }
        CatalogState catalogState = (CatalogState) obj;
        return this.page == catalogState.page && Intrinsics.areEqual(this.items, catalogState.items) && this.hasMore == catalogState.hasMore && Intrinsics.areEqual(this.ranking, catalogState.ranking);
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier hash in which a null ranking adds 0. For page 1, an items hash of
        // 0, hasMore false (1237) and a null ranking: 31, then 961, then (1237 + 961) * 31 =
        // 68138.
        int result = Integer.hashCode(this.page) * 31;
        result = (this.items.hashCode() + result) * 31;
        result = (Boolean.hashCode(this.hasMore) + result) * 31;
        ComicRanking ranking = this.ranking;
        return result + (ranking == null ? 0 : ranking.hashCode());
    }

    @Override
    public final String toString() {
        return "CatalogState(page=" + this.page + ", items=" + this.items + ", hasMore=" + this.hasMore + ", ranking=" + this.ranking + ")";
    }
}
