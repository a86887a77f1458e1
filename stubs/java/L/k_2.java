/* Stand-in for androidx.media3.exoplayer.DefaultLoadControl under R8's renamed names: a checks one buffer value against another, as media3 does. */
package L;

public class k_2 {
    public k_2(V.e_2 allocator, int minBufferMs, int maxBufferMs, int bufferForPlaybackMs,
            int bufferForPlaybackAfterRebufferMs, int targetBufferBytes) {
        checkBufferDurations(minBufferMs, maxBufferMs, bufferForPlaybackMs, bufferForPlaybackAfterRebufferMs);
    }

    /** The buffer durations' order, as the load control and its builder check it. */
    protected static void checkBufferDurations(int minBufferMs, int maxBufferMs, int bufferForPlaybackMs, int bufferForPlaybackAfterRebufferMs) {
        a("bufferForPlaybackMs", bufferForPlaybackMs, 0, "0");
        a("bufferForPlaybackAfterRebufferMs", bufferForPlaybackAfterRebufferMs, 0, "0");
        a("minBufferMs", minBufferMs, bufferForPlaybackMs, "bufferForPlaybackMs");
        a("minBufferMs", minBufferMs, bufferForPlaybackAfterRebufferMs, "bufferForPlaybackAfterRebufferMs");
        a("maxBufferMs", maxBufferMs, minBufferMs, "minBufferMs");
    }

    /** assertGreaterOrEqual(name1, value1, value2, name2). */
    public static void a(String name1, int value1, int value2, String name2) {
        if (value1 < value2) {
            throw new IllegalArgumentException(name1 + " cannot be less than " + name2);
        }
    }
}
