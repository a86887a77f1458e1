/*
 * Immutable text with a list of highlighted spans. The one-argument constructor gives text with no
 * highlights.
 */
package app.series;

import app.sync.EmptyLists;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class SearchText {

  public final String text;
  public final List highlights;

  public SearchText(String text) {
    // The shared empty list is used here, so an unhighlighted text carries no highlight entries.
    this(text, EmptyLists.EMPTY);
  }

  public SearchText(String text, List highlights) {
    // Only text is checked for null; highlights is not, although hashCode dereferences it.
    Intrinsics.checkNotNullParameter(text, "text");
    this.text = text;
    this.highlights = highlights;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof SearchText)) {
      return false;
    }
    SearchText searchText = (SearchText) other;
    if (!Intrinsics.areEqual(text, searchText.text)) {
      return false;
    }
    return Intrinsics.areEqual(highlights, searchText.highlights);
  }

  @Override
  public final int hashCode() {
    int hash = text.hashCode() * 31;
    return highlights.hashCode() + hash;
  }

  @Override
  public final String toString() {
    return "SearchText(text=" + text + ", highlights=" + highlights + ")";
  }

}
