/*
 * An immutable value for one danmaku entry, compared, hashed and printed by all six fields.
 */
package app.series;

import kotlin.jvm.internal.Intrinsics;

public final class DanmakuEntry {
    public final String id;
    public final String text;
    public final long timeMs;
    public final String avatarUrl;
    public final String userId;
    public final Long likes;

    public DanmakuEntry(String id, String text, long timeMs, String avatarUrl, String userId, Long likes) {
        // Only id and avatarUrl are checked here; text, userId and likes are stored exactly as
        // given.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(avatarUrl, "avatarUrl");
        this.id = id;
        this.text = text;
        this.timeMs = timeMs;
        this.avatarUrl = avatarUrl;
        this.userId = userId;
        this.likes = likes;
    }

    @Override public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DanmakuEntry)) return false;
        DanmakuEntry rhs = (DanmakuEntry) other;
        return Intrinsics.areEqual(id, rhs.id)
            && Intrinsics.areEqual(text, rhs.text)
            && timeMs == rhs.timeMs
            && Intrinsics.areEqual(avatarUrl, rhs.avatarUrl)
            && Intrinsics.areEqual(userId, rhs.userId)
            && Intrinsics.areEqual(likes, rhs.likes);
    }

    @Override public int hashCode() {
        int result = id.hashCode();
        result = 31 * result + text.hashCode();
        // The long is boxed so that Long.hashCode folds its high and low halves into the int.
        result = 31 * result + ((Long) timeMs).hashCode();
        result = 31 * result + avatarUrl.hashCode();
        result = 31 * result + userId.hashCode();
        // A null likes count hashes to 0, so it matches equals, which treats two nulls as equal.
        result = 31 * result + (likes == null ? 0 : likes.hashCode());
        return result;
    }

    @Override public String toString() {
        return "DanmakuEntry(id=" + id + ", text=" + text + ", timeMs=" + timeMs + ", avatarUrl=" + avatarUrl + ", userId=" + userId + ", likes=" + likes + ')';
    }
}
