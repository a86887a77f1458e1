/*
 * Immutable pairing of a series with its rank and the metric it was ranked by, with value equality
 * over all three fields.
 */
package app.series;

import app.util.RegexUtils;

public final class RankedSeries {
    public final SeriesInfo series;
    public final int rank;
    public final String metric;

    /**
     * No null checks are made, so a null series or metric later makes hashCode throw, although
     * equals handles both.
     */
    public RankedSeries(SeriesInfo series, int rank, String metric) {
        this.series = series;
        this.rank = rank;
        this.metric = metric;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof RankedSeries)) {
            return false;
        }
        RankedSeries ranked = (RankedSeries) object;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(series, ranked.series)) {
            return false;
        }
        // Rank is compared numerically, so the same series under a different rank is a different
        // entry.
        if (rank != ranked.rank) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(metric, ranked.metric);
    }

    @Override
    public final int hashCode() {
        // Hashes series, then rank, then metric with multiplier 31.
        return metric.hashCode() + RegexUtils.hashInt(rank, series.hashCode() * 31, 31);
    }

    public final String toString() {
        return RegexUtils.appendAndToString(new StringBuilder("RankedSeries(series=").append(series)
                .append(", rank=").append(rank).append(", metric="), metric, ")");
    }
}
