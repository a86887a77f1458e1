package app.series;

import Y1.h_2;

/**
 * One danmaku comment. Equality covers every field, so the same id with different likes counts as
 * a different entry.
 */
public final class DanmakuEntry {
    public final String id;
    public final String text;
    public final long timeMs;
    public final String avatarUrl;
    public final String userId;
    /**
     * likes is optional, and null hashes as 0.
     */
    public final Long likes;

    public DanmakuEntry(String id, String text, long timeMs, String avatarUrl, String userId, Long likes) {
        h_2.e(id, "id");
        h_2.e(avatarUrl, "avatarUrl");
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
        return h_2.a(id, rhs.id)
            && h_2.a(text, rhs.text)
            && timeMs == rhs.timeMs
            && h_2.a(avatarUrl, rhs.avatarUrl)
            && h_2.a(userId, rhs.userId)
            && h_2.a(likes, rhs.likes);
    }

    @Override public int hashCode() {
        int result = id.hashCode();
        result = 31 * result + text.hashCode();
        // Boxing hashes the long as Long.hashCode, which folds its high and low 32 bits.
        result = 31 * result + ((Long) timeMs).hashCode();
        result = 31 * result + avatarUrl.hashCode();
        result = 31 * result + userId.hashCode();
        result = 31 * result + (likes == null ? 0 : likes.hashCode());
        return result;
    }

    @Override public String toString() {
        return "DanmakuEntry(id=" + id + ", text=" + text + ", timeMs=" + timeMs + ", avatarUrl=" + avatarUrl + ", userId=" + userId + ", likes=" + likes + ')';
    }
}
