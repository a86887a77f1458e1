/*
 * Combines a one-shot claim flag with a 2000 ms cooldown counted from startedAt.
 */
package app.series;

public final class OnceGate {
    public long startedAt;
    public boolean claimed = false;

    public OnceGate(long startedAt) {
        this.startedAt = startedAt;
    }

    /**
     * With this constructor, startedAt stays 0 until start() is called.
     */
    public OnceGate() {}

    /**
     * Starts the cooldown now, on the elapsed-realtime clock (remainingCooldownMs takes the same
     * clock).
     */
    public void start() {
        startedAt = android.os.SystemClock.elapsedRealtime();
    }

    /**
     * The first call returns true; every later call returns false.
     */
    public boolean tryClaim() {
        if (claimed) return false;
        claimed = true;
        return true;
    }

    public long remainingCooldownMs(long now) {
        long elapsed = now - startedAt;
        // For example, startedAt 1000 and now 2500 leave 500. A now value earlier than startedAt
        // yields more than 2000.
        long remaining = 2000 - elapsed;
        return Math.max(0L, remaining);
    }
}
