/*
 * Immutable start and end pair marking one highlighted span, as held in SearchText's highlight
 * list. Two highlights are equal only when both bounds match.
 */
package app.series;

public final class SearchHighlight {

  public final int start;
  public final int end;

  public SearchHighlight(int start, int end) {
    this.start = start;
    this.end = end;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof SearchHighlight)) {
      return false;
    }
    SearchHighlight highlight = (SearchHighlight) other;
    if (start != highlight.start) {
      return false;
    }
    return end == highlight.end;
  }

  @Override
  public final int hashCode() {
    // Hashes start and then end, combined with factor 31 in the same order as equals.
    int hash = Integer.hashCode(start) * 31;
    return Integer.hashCode(end) + hash;
  }

  @Override
  public final String toString() {
    return "SearchHighlight(start=" + start + ", end=" + end + ")";
  }

}
