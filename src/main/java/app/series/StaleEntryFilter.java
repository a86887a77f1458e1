package app.series;

import K1.a_2;
import X1.l_2;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

/**
 * A predicate over map entries. It reads a number from the value's g field and reports the entry
 * when that number is 60000 or more below timestampMs, or when it lies after timestampMs.
 */
public final class StaleEntryFilter implements l_2 {
    public final long timestampMs;

    public StaleEntryFilter(long timestampMs) {
        this.timestampMs = timestampMs;
    }

    @Override
    public final Object b(Object rawIt) {
        Map.Entry entry = (Map.Entry) rawIt;
        Intrinsics.checkNotNullParameter(entry, "it");
        long acquiredAt = ((Number) ((a_2) entry.getValue()).g).longValue();
        long currentTimestamp = timestampMs;
        long timeSinceAcquired = currentTimestamp - acquiredAt;
        // For example, with timestampMs 100000: g 30000 gives true, g 50000 gives false, and g
        // 120000 gives true because it lies after the timestamp.
        return timeSinceAcquired >= 60000 || currentTimestamp < ((Number) ((a_2) entry.getValue()).g).longValue();
    }
}
