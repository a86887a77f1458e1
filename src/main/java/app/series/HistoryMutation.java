/*
 * Describes one pending change to watch history: an id, the progress it records, an optional
 * content type, a platform code, an episode count and an owner. getKey groups mutations by owner
 * and series. withOwner reassigns a mutation to another owner. toRecord turns it into a
 * PendingWatchHistory for an account.
 */
package app.series;

import kotlin.jvm.internal.Intrinsics;
import util.RegexUtils;

public final class HistoryMutation {
    public final String id;
    public final BackupProgress progress;
    public final Integer contentType;
    public final int platform;
    public final int episodeCount;
    public final String owner;

    /**
     * Only id and owner are null-checked. progress and contentType may be null here, but getKey
     * and toRecord's caller need a progress to read the series.
     */
    public HistoryMutation(String id, BackupProgress progress, Integer contentType, int platform, int episodeCount, String owner) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(owner, "owner");
        this.id = id;
        this.progress = progress;
        this.contentType = contentType;
        this.platform = platform;
        this.episodeCount = episodeCount;
        this.owner = owner;
    }

    /**
     * Copies every field except owner, which is replaced and null-checked; progress and
     * contentType are shared by reference.
     */
    public static HistoryMutation withOwner(HistoryMutation historyMutation, String owner) {
        String str2 = historyMutation.id;
        BackupProgress backupProgress = historyMutation.progress;
        Integer num = historyMutation.contentType;
        int i = historyMutation.platform;
        int i2 = historyMutation.episodeCount;
        historyMutation.getClass();
        Intrinsics.checkNotNullParameter(str2, "id");
        Intrinsics.checkNotNullParameter(owner, "owner");
        return new HistoryMutation(str2, backupProgress, num, i, i2, owner);
    }

    /**
     * Joins the owner and the series id with a colon, so owner "u1" and series "s9" give "u1:s9".
     * Mutations for the same series under the same owner share a key whatever their id.
     */
    public final String getKey() {
        String str = this.progress.series.id;
        return this.owner + ":" + str;
    }

    public final PendingWatchHistory toRecord(String accountId) {
        Intrinsics.checkNotNullParameter(accountId, "accountId");
        // id and owner are not carried over; the record takes accountId instead, and its fifth
        // argument is always 0L.
        return new PendingWatchHistory(accountId, this.progress, this.contentType, this.platform, 0L, this.episodeCount);
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HistoryMutation)) {
            return false;
        }
        HistoryMutation historyMutation = (HistoryMutation) obj;
        if (!Intrinsics.areEqual(this.id, historyMutation.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.progress, historyMutation.progress)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contentType, historyMutation.contentType)) {
            return false;
        }
        if (this.platform != historyMutation.platform) {
            return false;
        }
        if (this.episodeCount != historyMutation.episodeCount) {
            return false;
        }
        if (!Intrinsics.areEqual(this.owner, historyMutation.owner)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        int hash = (this.progress.hashCode() + (this.id.hashCode() * 31)) * 31;
        Integer num = this.contentType;
        // A null contentType adds 0, matching equals, where Intrinsics.areEqual treats two nulls
        // as equal.
        return this.owner.hashCode() + RegexUtils.hashInt(this.episodeCount, RegexUtils.hashInt(this.platform, (hash + (num == null ? 0 : num.hashCode())) * 31, 31), 31);
    }

    @Override // java.lang.Object
    public String toString() {
        return "HistoryMutation(id=" + this.id + ", progress=" + this.progress + ", contentType=" + this.contentType + ", platform=" + this.platform + ", episodeCount=" + this.episodeCount + ", owner=" + this.owner + ')';
    }
}
