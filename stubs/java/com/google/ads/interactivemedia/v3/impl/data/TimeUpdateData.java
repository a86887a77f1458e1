/* Stand-in for IMA's TimeUpdateData: the progress a timeupdate message carries. */
package com.google.ads.interactivemedia.v3.impl.data;

public final class TimeUpdateData {
    private TimeUpdateData(long currentTimeMs, long durationMs) {
    }

    public static TimeUpdateData create(Y0.c_2 progress) {
        return new TimeUpdateData(progress.a, progress.b);
    }
}
