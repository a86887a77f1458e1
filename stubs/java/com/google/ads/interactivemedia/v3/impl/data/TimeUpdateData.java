/* Stand-in for IMA's TimeUpdateData: the progress a timeupdate message carries. */
package com.google.ads.interactivemedia.v3.impl.data;

public final class TimeUpdateData {
    public final long currentTimeMs;
    public final long durationMs;

    private TimeUpdateData(long currentTimeMs, long durationMs) {
        this.currentTimeMs = currentTimeMs;
        this.durationMs = durationMs;
    }

    public static TimeUpdateData create(Y0.c_2 progress) {
        return new TimeUpdateData(progress.a, progress.b);
    }
}
