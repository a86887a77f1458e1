package app.series;

import java.util.Objects;

/**
 * One series' place on the comic ranking page: its rank (null when the badge is missing or not a
 * positive number) and the metrics line as shown.
 */
public final class RankStats {
    public final Integer rank;
    public final String metrics;

    public RankStats(Integer rank, String metrics) {
        this.rank = rank;
        this.metrics = metrics;
    }

    // ComicRanking compares its position maps, so two equal entries must be equal.
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RankStats)) {
            return false;
        }
        RankStats stats = (RankStats) other;
        return Objects.equals(this.rank, stats.rank) && Objects.equals(this.metrics, stats.metrics);
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(this.rank) * 31 + Objects.hashCode(this.metrics);
    }

    @Override
    public final String toString() {
        return "RankStats(rank=" + this.rank + ", metrics=" + this.metrics + ")";
    }
}
