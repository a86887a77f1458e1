/* Stand-in for IMA's VideoProgressUpdate under R8's renamed name Y0.c_2: a = position, b = duration, in milliseconds. */
package Y0;

public final class c_2 {
    // VIDEO_TIME_NOT_READY: what a player reports before it knows its duration.
    public static final c_2 c = new c_2(-1L, -1L);

    public final long a;
    public final long b;

    public c_2(long currentTimeMs, long durationMs) {
        this.a = currentTimeMs;
        this.b = durationMs;
    }
}
