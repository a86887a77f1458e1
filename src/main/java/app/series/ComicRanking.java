/*
 * Immutable ranking snapshot: a position map kept in insertion order, a page count and an update
 * text. Equality and hashing cover all three fields.
 */
package app.series;

import java.util.LinkedHashMap;
import kotlin.jvm.internal.Intrinsics;
import util.RegexUtils;

public final class ComicRanking {
  public final int totalPages;
  public final LinkedHashMap positions;
  public final String updatedText;

  public ComicRanking(LinkedHashMap positions, int totalPages, String updatedText) {
    // Only updatedText is checked for null; the positions map is not, although equals and hashCode
    // dereference it.
    Intrinsics.checkNotNullParameter(updatedText, "updatedText");
    this.positions = positions;
    this.totalPages = totalPages;
    this.updatedText = updatedText;
  }

  @Override
  public final boolean equals(Object other) {
    if (this != other) {
      if (!(other instanceof ComicRanking)) return false;
      ComicRanking ranking = (ComicRanking) other;
      // Any differing field makes the rankings unequal; the identity case skips all comparisons.
      if (!positions.equals(ranking.positions) || totalPages != ranking.totalPages || !Intrinsics.areEqual(updatedText, ranking.updatedText)) return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int hash = positions.hashCode() * 31;
    int a = RegexUtils.combineHash(totalPages, hash, 31);
    return updatedText.hashCode() + a;
  }

  @Override
  public final String toString() {
    return RegexUtils.appendAll(new StringBuilder("ComicRanking(positions=").append(positions).append(", totalPages=").append(totalPages)
        .append(", updatedText="), updatedText, ")");
  }
}
