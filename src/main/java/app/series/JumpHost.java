/*
 * Keeps at most one Closeable result, guarded by a generation counter and a token. A result
 * arriving after a reset, or for a different token, is closed rather than kept. Both public
 * methods lock the instance, so they never interleave.
 */
package app.series;

import java.io.Closeable;

public final class JumpHost {
    public final TimeSource clock;
    public String token;
    public Closeable resource;
    public long generation;
    public long acquiredAt;

    public JumpHost(TimeSource timeSource) {
        this.clock = timeSource;
        this.token = "";
    }

    /**
     * generation rises before close runs, so even a throwing close leaves older generations stale;
     * the exception is rethrown unchanged.
     */
    public final synchronized void reset() {
        try {
            this.generation++;
            Closeable closeable = this.resource;
            if (closeable != null) {
                closeable.close();
            }
            this.resource = null;
            this.token = "";
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Example: a caller reads generation 3, a reset makes it 4, and tryAcquire(3, ...) then closes
     * result and returns false. On success this object owns result until a reset closes it.
     */
    public final synchronized boolean tryAcquire(long expectedGeneration, String next, ResultHandle result) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(next, "next");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "result");
        if (expectedGeneration != this.generation || !this.token.equals(next) || this.resource != null) {
            result.close();
            return false;
        }
        this.resource = result;
        this.acquiredAt = ((Number) this.clock.a()).longValue();
        return true;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
