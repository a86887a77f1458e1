package app.series;

import java.io.Closeable;
import java.io.IOException;

/**
 * Holds at most one prefetched stream for one key. Each reset starts a new generation, so a
 * prefetch that finishes after the slot moved on is refused (and its stream closed) instead of
 * overwriting the newer state. Callers lock the slot around their reads and writes.
 */
public final class ResultSlot {
    public final TimeSource clock;
    /** The key the slot waits for or holds, "" when idle. */
    public String token = "";
    public Closeable resource;
    /** clock time when resource was stored. */
    public long acquiredAt;
    public long generation;

    public ResultSlot(TimeSource clock) {
        this.clock = clock;
    }

    /** Closes and drops the held stream, forgets the key and starts a new generation. */
    public synchronized void reset() {
        Closeable held = resource;
        resource = null;
        token = "";
        acquiredAt = 0L;
        generation++;
        if (held != null) {
            try {
                held.close();
            } catch (IOException ignored) {
                // The stream is being dropped; a failing close changes nothing.
            }
        }
    }

    /**
     * Stores the stream when the slot still waits for this key in this generation and holds
     * nothing; otherwise closes it. Returns whether it was stored.
     */
    public synchronized boolean put(long expectedGeneration, String key, Closeable stream) {
        if (expectedGeneration == generation && token.equals(key) && resource == null) {
            resource = stream;
            acquiredAt = ((Number) clock.now()).longValue();
            return true;
        }
        try {
            stream.close();
        } catch (IOException ignored) {
            // Refused streams are closed so nothing leaks; a failing close changes nothing.
        }
        return false;
    }
}
