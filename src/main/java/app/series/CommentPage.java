/*
 * Immutable page of comments: the items, the cursor for the next page and an optional total.
 * CommentFeed treats a null cursor as the last page and keeps its known total when this one is
 * null.
 */
package app.series;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class CommentPage {
  public final String cursor;
  public final Long total;
  public final ArrayList items;

  public CommentPage(ArrayList items, String cursor, Long total) {
    this.items = items;
    this.cursor = cursor;
    this.total = total;
  }

  @Override
  public final boolean equals(Object other) {
    if (this != other) {
      if (!(other instanceof CommentPage)) return false;
      CommentPage page = (CommentPage) other;
      if (!items.equals(page.items) || !Intrinsics.areEqual(cursor, page.cursor) || !Intrinsics.areEqual(total, page.total)) return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int hash = items.hashCode() * 31;
    String str = cursor;
    // A null cursor or null total contributes 0, matching equals, which treats two nulls as equal.
    int h1 = (hash + (str == null ? 0 : str.hashCode())) * 31;
    Long total = this.total;
    return h1 + (total != null ? total.hashCode() : 0);
  }

  @Override
  public final String toString() {
    return "CommentPage(items=" + items + ", cursor=" + cursor + ", total=" + total + ")";
  }
}
