package app.series;

/**
 * The cursor that continues a search after one of its pages, and when it was stored; entries older
 * than five minutes are evicted.
 */
public final class SearchCacheEntry {
    public final AllSearchCursor cursor;
    public final long timestamp;

    public SearchCacheEntry(AllSearchCursor cursor, long timestamp) {
        this.cursor = cursor;
        this.timestamp = timestamp;
    }
}
