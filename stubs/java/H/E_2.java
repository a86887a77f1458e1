/* Stand-in for androidx.media3.common.util.TimestampAdjuster under R8's renamed names: b the offset, c the last adjusted timestamp, d() the first sample timestamp. */
package H;

public final class E_2 {
    public long b = -9223372036854775807L;
    public long c = -9223372036854775807L;
    private long firstSampleTimestampUs;

    public synchronized long d() {
        return firstSampleTimestampUs == Long.MAX_VALUE || firstSampleTimestampUs == 9223372036854775806L
                ? -9223372036854775807L : firstSampleTimestampUs;
    }
}
