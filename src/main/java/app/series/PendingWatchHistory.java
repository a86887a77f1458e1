/*
 * A pending watch-history row whose constructor rejects any out-of-range account id, progress,
 * platform, type or episode count with IllegalArgumentException, so an instance that exists has
 * already passed these checks. key() joins the account id and series id into one string. toString
 * returns fixed text, so no field values reach logs.
 */
package app.series;

import kotlin.jvm.internal.Intrinsics;
import b2.a_2;
import b2.c_2;
import kotlin.text.StringsKt;
import support.RegexUtils;

public final class PendingWatchHistory {
    public final String accountId;
    public final BackupProgress progress;
    public final Integer type;
    public final int platform;
    public final long lastWatchedMs;
    public final int episodeCount;

    public PendingWatchHistory(String accountId, BackupProgress progress, Integer type,
                              int platform, long lastWatchedMs, int episodeCount) {
        this.accountId = accountId;
        this.progress = progress;
        this.type = type;
        this.platform = platform;
        this.lastWatchedMs = lastWatchedMs;
        this.episodeCount = episodeCount;
        // accountId must be 1 to 30 digits with no leading zero. For example, "42" passes, while
        // "042" and "0" fail.
        if (!RegexUtils.matches("[1-9][0-9]{0,29}", "compile(...)", accountId)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // The series id must parse as a long greater than zero. Both "abc" and "0" fail.
        Number seriesIdNumber = StringsKt.toLongOrNull(progress.series.id);
        if (seriesIdNumber == null || seriesIdNumber.longValue() <= 0) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        Number episodeIdNumber = StringsKt.toLongOrNull(progress.episodeId);
        if (episodeIdNumber == null || episodeIdNumber.longValue() <= 0) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        int episodeIndex = progress.episodeIndex;
        // The episode index must be between 0 and 4999 inclusive.
        if (episodeIndex < 0 || episodeIndex >= 5000) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        long duration = progress.duration;
        // The duration must be between 1 and 604800000 inclusive.
        if (1 > duration || duration >= 604800001) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        long position = progress.position;
        // The position may equal the duration but may not go beyond it, and updatedAt must be
        // positive.
        if (0 > position || position > duration || progress.updatedAt <= 0) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // The platform must be between 0 and 100 inclusive.
        if (platform < 0 || platform >= 101) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // A null type skips this check. Otherwise the type must be at least 0 and no greater than
        // range.h.
        if (type != null) {
            a_2 range = new c_2(0, 100000, 1);
            int value = type;
            if (value < 0 || value > range.h) {
                throw new IllegalArgumentException("Failed requirement.");
            }
        }
        // The episode count must be between 0 and 5000 inclusive.
        if (episodeCount < 0 || episodeCount >= 5001) {
            throw new IllegalArgumentException("Failed requirement.");
        }
    }

    @Override
    public final String toString() {
        // The fixed text reads "watch record hidden" and does not depend on any field.
        return "PendingWatchHistory(观看记录已隐藏)";
    }

    public final String key() {
        BackupProgress p = progress;
        String id = p.series.id;
        // For example, account "42" with series "7" gives "42:7", so two rows with the same key
        // differ only in the other fields.
        return accountId + ':' + id;
    }

    @Override public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PendingWatchHistory)) return false;
        PendingWatchHistory rhs = (PendingWatchHistory) other;
        return Intrinsics.areEqual(accountId, rhs.accountId)
            && Intrinsics.areEqual(progress, rhs.progress)
            && Intrinsics.areEqual(type, rhs.type)
            && platform == rhs.platform
            && lastWatchedMs == rhs.lastWatchedMs
            && episodeCount == rhs.episodeCount;
    }

    @Override public int hashCode() {
        int result = accountId.hashCode();
        result = 31 * result + progress.hashCode();
        result = 31 * result + (type == null ? 0 : type.hashCode());
        result = 31 * result + Integer.hashCode(platform);
        result = 31 * result + Long.hashCode(lastWatchedMs);
        result = 31 * result + Integer.hashCode(episodeCount);
        return result;
    }
}
