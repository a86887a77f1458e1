/*
 * Keeps a scrolling list of recommended videos, a current index, the series ids already seen, and
 * paging state for fetching more. move shifts the index and trims old entries, needsMore tells
 * when to fetch, and reset starts over with a new cursor. version rises on every successful move
 * and reset.
 */
package app.series;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;

public final class RecommendationQueue {
    public int index;
    public long version;
    public RecommendationCursor cursor;
    public final ArrayList videos = new ArrayList();
    public final LinkedHashSet seenSeriesIds = new LinkedHashSet();
    public int page = 1;
    public boolean hasMore = true;
    // Batches appended since the last reset; sources other than the home feed stop after 100.
    public int batchCount;

    public final RecommendationVideo current() {
        ArrayList arrayList = this.videos;
        return (RecommendationVideo) L1.j_2.S(this.index, arrayList);
    }

    // Keeps at most 20 entries behind the current one.
    public final boolean move(int offset) {
        // Example: from index 18, move(5) lands on 23, which is past 20, so the first 3 entries
        // are dropped and index becomes 20. seenSeriesIds then keeps only series still in the
        // list. A target outside the list returns false and changes nothing, version included.
        int i2 = this.index + offset;
        if (i2 >= 0) {
            ArrayList arrayList = this.videos;
            if (i2 < arrayList.size()) {
                this.index = i2;
                if (i2 > 20) {
                    int size = i2 - 20;
                    arrayList.subList(0, size).clear();
                    this.index -= size;
                    LinkedHashSet linkedHashSet = this.seenSeriesIds;
                    HashSet hashSet = new HashSet();
                    if (!arrayList.isEmpty()) {
                        Iterator it = arrayList.iterator();
                        while (it.hasNext()) {
                            hashSet.add(((RecommendationVideo) it.next()).series.id);
                        }
                    }
                    linkedHashSet.retainAll(hashSet);
                }
                this.version++;
                return true;
            }
        }
        return false;
    }

    // Fewer than count entries are queued after the current one.
    public final boolean needsMore(int count) {
        // With 10 videos and index 7, two entries follow, so needsMore(3) is true and needsMore(2)
        // is false.
        return this.videos.size() - this.index - 1 < count;
    }

    public final void reset(RecommendationCursor cursor) {
        this.videos.clear();
        this.seenSeriesIds.clear();
        this.index = 0;
        this.page = 1;
        this.hasMore = true;
        // Clearing batchCount restarts the 100-batch limit along with the page count.
        this.batchCount = 0;
        this.cursor = cursor;
        this.version++;
    }
}
