package app.series;

import java.util.Objects;

/**
 * One favorite or like on the account: the series, whether it is set (false records an undo), when
 * it was last changed, and for likes the episode ("" when it applies to the whole series).
 */
public final class AccountMark {
    public final SeriesInfo series;
    public final boolean selected;
    public final long updatedAt;
    public final String episodeId;

    public AccountMark(SeriesInfo series, boolean selected, long updatedAt, String episodeId) {
        Objects.requireNonNull(series, "series");
        Objects.requireNonNull(episodeId, "episodeId");
        this.series = series;
        this.selected = selected;
        this.updatedAt = updatedAt;
        this.episodeId = episodeId;
    }

    /** A newly set mark on the whole series. */
    public AccountMark(SeriesInfo series, long updatedAt) {
        this(series, true, updatedAt, "");
    }

    /**
     * Kotlin's copy with defaults. Mask bit 1 keeps series, bit 2 selected, bit 4 updatedAt and
     * bit 8 episodeId from the source; selected has no argument here, so it is always kept.
     */
    public static AccountMark copy(AccountMark mark, SeriesInfo series, long updatedAt, String episodeId, int mask) {
        return new AccountMark((mask & 1) != 0 ? mark.series : series, mark.selected,
                (mask & 4) != 0 ? mark.updatedAt : updatedAt, (mask & 8) != 0 ? mark.episodeId : episodeId);
    }

    /** The same copy under the name Kotlin gives its synthetic default-argument method. */
    public static AccountMark copy$default(AccountMark mark, SeriesInfo series, long updatedAt, String episodeId, int mask) {
        return copy(mark, series, updatedAt, episodeId, mask);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AccountMark)) {
            return false;
        }
        AccountMark mark = (AccountMark) other;
        return selected == mark.selected && updatedAt == mark.updatedAt && series.equals(mark.series)
                && episodeId.equals(mark.episodeId);
    }

    @Override
    public int hashCode() {
        return ((series.hashCode() * 31 + Boolean.hashCode(selected)) * 31 + Long.hashCode(updatedAt)) * 31 + episodeId.hashCode();
    }

    @Override
    public String toString() {
        return "AccountMark(series=" + series + ", selected=" + selected + ", updatedAt=" + updatedAt + ", episodeId=" + episodeId + ")";
    }
}
