/*
 * Immutable interaction counts and flags for one item: favorite, comment and like counts, any of
 * which may be null, plus whether the user favorited or liked it. copy builds an updated instance
 * using a mask.
 */
package app.series;

import kotlin.jvm.internal.Intrinsics;

public final class InteractionStats {

  public final Long favorites;
  public final Long comments;
  public final Long likes;
  public final boolean favorited;
  public final boolean liked;

  public InteractionStats(Long favorites, Long comments, Long likes, boolean favorited, boolean liked) {
    this.favorites = favorites;
    this.comments = comments;
    this.likes = likes;
    this.favorited = favorited;
    this.liked = liked;
  }

  // Bits set in mask keep the current value instead of the given one.
  public static InteractionStats copy(InteractionStats stats, Long comments, boolean favorited, boolean liked, int mask) {
    // favorites and likes are always carried over. Only comments (bit 2), favorited (bit 8) and
    // liked (bit 0x10) can be replaced. Example: mask 2 with favorited = true and liked = false
    // keeps the old comments and sets favorited to true and liked to false.
    Long favorites = stats.favorites;
    Long newComments = (mask & 2) != 0 ? stats.comments : comments;
    Long likes = stats.likes;
    boolean newFavorited = (mask & 8) != 0 ? stats.favorited : favorited;
    boolean newLiked = (mask & 0x10) != 0 ? stats.liked : liked;
    return new InteractionStats(favorites, newComments, likes, newFavorited, newLiked);
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof InteractionStats)) {
      return false;
    }
    InteractionStats stats = (InteractionStats) other;
    if (!Intrinsics.areEqual(favorites, stats.favorites)) {
      return false;
    }
    if (!Intrinsics.areEqual(comments, stats.comments)) {
      return false;
    }
    if (!Intrinsics.areEqual(likes, stats.likes)) {
      return false;
    }
    if (favorited != stats.favorited) {
      return false;
    }
    return liked == stats.liked;
  }

  @Override
  public final int hashCode() {
    // Null counts hash as 0, in line with equals treating two nulls as equal.
    int hash = (favorites == null ? 0 : favorites.hashCode()) * 31;
    hash = (hash + (comments == null ? 0 : comments.hashCode())) * 31;
    hash = (hash + (likes != null ? likes.hashCode() : 0)) * 31;
    hash = (Boolean.hashCode(favorited) + hash) * 31;
    return Boolean.hashCode(liked) + hash;
  }

  @Override
  public final String toString() {
    return "InteractionStats(favorites=" + favorites + ", comments=" + comments + ", likes=" + likes + ", favorited=" + favorited + ", liked="
        + liked + ")";
  }

}
