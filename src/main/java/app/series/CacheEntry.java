package app.series;

/**
 * A cached lookup answer (a user's avatar URL, "" for none) and the clock time it stops counting.
 */
public final class CacheEntry {
    public final long expiresAt;
    public final String value;

    public CacheEntry(long expiresAt, String value) {
        this.expiresAt = expiresAt;
        this.value = value;
    }
}
