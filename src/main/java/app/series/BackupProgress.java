/*
 * Records where playback of one episode of a series stood: the episode id and index, position,
 * duration, a completion flag and an update time. toJson writes it as a JSONObject with the series
 * nested through its own toJson. copy produces a variant that can replace only the series or the
 * update time. Equality, hashing and printing cover all seven fields.
 */
package app.series;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONException;
import org.json.JSONObject;
import trace.TraceConfig;
import util.RegexUtils;

public final class BackupProgress {
    public final SeriesInfo series;
    public final String episodeId;
    public final int episodeIndex;
    public final long position;
    public final long duration;
    public final boolean completed;
    public final long updatedAt;

    /**
     * Only series and episodeId are null-checked; the numeric fields accept any value, including a
     * position past duration.
     */
    public BackupProgress(SeriesInfo series, String episodeId, int episodeIndex, long position, long duration, boolean completed, long updatedAt) {
        Intrinsics.checkNotNullParameter(series, "series");
        Intrinsics.checkNotNullParameter(episodeId, "episodeId");
        this.series = series;
        this.episodeId = episodeId;
        this.episodeIndex = episodeIndex;
        this.position = position;
        this.duration = duration;
        this.completed = completed;
        this.updatedAt = updatedAt;
    }

    /**
     * Bit 1 of mask keeps the source series and bit 64 keeps the source updatedAt; when a bit is
     * clear, the passed value is used. For example, copy(p, s, 500L, 64) keeps p's updatedAt and
     * sets series to s, while copy(p, null, 500L, 1) keeps p's series and stamps 500. The other
     * five fields always come from the source.
     */
    public static BackupProgress copy(BackupProgress backupProgress, SeriesInfo seriesInfo, long updatedAt, int mask) {
        if ((mask & 1) != 0) {
            seriesInfo = backupProgress.series;
        }
        String str = backupProgress.episodeId;
        int i2 = backupProgress.episodeIndex;
        long j3 = backupProgress.position;
        long j4 = backupProgress.duration;
        boolean z2 = backupProgress.completed;
        if ((mask & 64) != 0) {
            updatedAt = backupProgress.updatedAt;
        }
        backupProgress.getClass();
        // This check matters when bit 1 is clear, since the passed seriesInfo may then be null.
        Intrinsics.checkNotNullParameter(seriesInfo, "series");
        Intrinsics.checkNotNullParameter(str, "episodeId");
        return new BackupProgress(seriesInfo, str, i2, j3, j4, z2, updatedAt);
    }

    public final JSONObject toJson() throws JSONException {
        JSONObject jSONObject = new JSONObject();
        // Reads the shared config so BookDetail is initialized before serializing.
        TraceConfig traceConfig = BookDetail.traceConfig;
        // JSONObject.put returns the same object, so the chain fills one object with seven keys. A
        // JSONException from put or from series.toJson propagates to the caller.
        return jSONObject.put("series", this.series.toJson()).put("episodeId", this.episodeId).put("episodeIndex", this.episodeIndex).put("position", this.position).put("duration", this.duration).put("completed", this.completed).put("updatedAt", this.updatedAt);
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BackupProgress)) {
            return false;
        }
        BackupProgress backupProgress = (BackupProgress) obj;
        // References are compared with Intrinsics.areEqual and primitives with ==, field by field
        // in declaration order.
        if (!Intrinsics.areEqual(this.series, backupProgress.series)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.episodeId, backupProgress.episodeId)) {
            return false;
        }
        if (this.episodeIndex != backupProgress.episodeIndex) {
            return false;
        }
        if (this.position != backupProgress.position) {
            return false;
        }
        if (this.duration != backupProgress.duration) {
            return false;
        }
        if (this.completed != backupProgress.completed) {
            return false;
        }
        if (this.updatedAt != backupProgress.updatedAt) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Combines the same seven fields as equals, starting from series and ending with
        // updatedAt, with each RegexUtils step given the multiplier 31.
        return Long.hashCode(this.updatedAt) + ((Boolean.hashCode(this.completed) + RegexUtils.hashLong(RegexUtils.hashLong(RegexUtils.hashInt(this.episodeIndex, RegexUtils.hashString(this.episodeId, this.series.hashCode() * 31, 31), 31), 31, this.position), 31, this.duration)) * 31);
    }

    @Override // java.lang.Object
    public String toString() {
        return "BackupProgress(series=" + this.series + ", episodeId=" + this.episodeId + ", episodeIndex=" + this.episodeIndex + ", position=" + this.position + ", duration=" + this.duration + ", completed=" + this.completed + ", updatedAt=" + this.updatedAt + ')';
    }
}
