package app.series;

/**
 * Outcome of one report upload. retryAfterMillis is set only when the server asked for a delay.
 */
public final class SyncResult {
    public final AckResult state;
    public final Long retryAfterMillis;

    public SyncResult(AckResult state, Long retryAfterMillis) {
        this.state = state;
        this.retryAfterMillis = retryAfterMillis;
    }

    public SyncResult(AckResult state) {
        this(state, null);
    }

    @Override
    public String toString() {
        return "SyncResult(state=" + state + ", retryAfterMillis=" + retryAfterMillis + ")";
    }
}
