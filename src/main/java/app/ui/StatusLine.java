package app.ui;

import app.series.TimeSource;

/**
 * The sleep timer (MainActivity.adRefresher; the first commit also calls it RefreshCounter): playback stops
 * at a deadline (endsAt, on the elapsed-realtime clock) or after a number of episodes (remaining,
 * counted down by the callers as episodes end). Neither set means off.
 */
public final class StatusLine {
    public final TimeSource clock;
    /** Deadline in clock milliseconds; 0 when no deadline is set. */
    public long endsAt;
    /** Episodes still to play; 0 when no count is set. */
    public int remaining;

    public StatusLine() {
        this.clock = new TimeSource(1);
    }

    /** True once a set deadline has passed. */
    public final boolean isDue() {
        return this.endsAt > 0 && ((Number) this.clock.a()).longValue() >= this.endsAt;
    }

    public final void stop() {
        this.endsAt = 0L;
        this.remaining = 0;
    }

    /** What the timer shows in the playback settings: off, minutes left (rounded up) or episodes left. */
    public final String label() {
        if (this.endsAt > 0) {
            long left = Math.max(0L, this.endsAt - ((Number) this.clock.a()).longValue());
            return ((left + 59999L) / 60000L) + " 分钟后";
        }
        if (this.remaining > 0) {
            return this.remaining + " 集后";
        }
        return "关闭";
    }
}
