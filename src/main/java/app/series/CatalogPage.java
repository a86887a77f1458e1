/*
 * Carries one page of catalog results: the items, whether more pages follow, and an optional
 * ranking.
 */
package app.series;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class CatalogPage {
    public final List items;
    public final boolean hasMore;
    public final ComicRanking ranking;

    /**
     * items must be non-null; ranking is stored as given and may be null.
     */
    public CatalogPage(List items, boolean hasMore, ComicRanking ranking) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
        this.hasMore = hasMore;
        this.ranking = ranking;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CatalogPage)) {
            return false;
        }
        CatalogPage catalogPage = (CatalogPage) obj;
        if (!Intrinsics.areEqual(this.items, catalogPage.items)) {
            return false;
        }
        if (this.hasMore != catalogPage.hasMore) {
            return false;
        }
        // Intrinsics.areEqual treats two null rankings as equal.
        if (!Intrinsics.areEqual(this.ranking, catalogPage.ranking)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        int hash = (Boolean.hashCode(this.hasMore) + (this.items.hashCode() * 31)) * 31;
        ComicRanking comicRanking = this.ranking;
        // A null ranking contributes 0, so two pages with null rankings and equal items and flags
        // hash alike, as equals requires.
        return hash + (comicRanking == null ? 0 : comicRanking.hashCode());
    }

    @Override // java.lang.Object
    public String toString() {
        return "CatalogPage(items=" + this.items + ", hasMore=" + this.hasMore + ", ranking=" + this.ranking + ')';
    }
}
