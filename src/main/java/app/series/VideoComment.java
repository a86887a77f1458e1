package app.series;

/**
 * One comment under an episode. createdAt is already formatted for display (local date and time).
 */
public final class VideoComment {
    public final String commentId;
    public final String author;
    public final String text;
    public final long likeCount;
    public final String createdAt;

    public VideoComment(String commentId, String author, String text, long likeCount, String createdAt) {
        this.commentId = commentId;
        this.author = author;
        this.text = text;
        this.likeCount = likeCount;
        this.createdAt = createdAt;
    }

    /** Kotlin callers read the comment id as id. */
    public String getId() {
        return commentId;
    }

    @Override
    public String toString() {
        return "VideoComment(commentId=" + commentId + ", author=" + author + ", likeCount=" + likeCount + ")";
    }
}
