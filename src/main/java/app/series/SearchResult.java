/*
 * Immutable search hit: one series plus a SearchText for the title, actor, role, crew, genre and
 * description, each of which can carry its own highlights. Equality compares all seven fields.
 */
package app.series;

import kotlin.jvm.internal.Intrinsics;

public final class SearchResult {

  public final SeriesInfo series;
  public final SearchText title;
  public final SearchText actor;
  public final SearchText role;
  public final SearchText crew;
  public final SearchText genre;
  public final SearchText description;

  public SearchResult(SeriesInfo series, SearchText title, SearchText actor, SearchText role, SearchText crew, SearchText genre, SearchText description) {
    this.series = series;
    this.title = title;
    this.actor = actor;
    this.role = role;
    this.crew = crew;
    this.genre = genre;
    this.description = description;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof SearchResult)) {
      return false;
    }
    SearchResult result = (SearchResult) other;
    // Fields are compared in declaration order and the first difference returns false.
    if (!Intrinsics.areEqual(series, result.series)) {
      return false;
    }
    if (!Intrinsics.areEqual(title, result.title)) {
      return false;
    }
    if (!Intrinsics.areEqual(actor, result.actor)) {
      return false;
    }
    if (!Intrinsics.areEqual(role, result.role)) {
      return false;
    }
    if (!Intrinsics.areEqual(crew, result.crew)) {
      return false;
    }
    if (!Intrinsics.areEqual(genre, result.genre)) {
      return false;
    }
    return Intrinsics.areEqual(description, result.description);
  }

  @Override
  public final int hashCode() {
    // Every field is dereferenced here, so hashing needs all seven non-null. The 31-multiplier
    // chain follows the same order as equals, so equal results hash alike.
    int hash = series.hashCode() * 31;
    hash = (title.hashCode() + hash) * 31;
    hash = (actor.hashCode() + hash) * 31;
    hash = (role.hashCode() + hash) * 31;
    hash = (crew.hashCode() + hash) * 31;
    hash = (genre.hashCode() + hash) * 31;
    return description.hashCode() + hash;
  }

  @Override
  public final String toString() {
    // Prints each field through its own toString, so the highlight lists appear in the output too.
    return "SearchResult(series=" + series + ", title=" + title + ", actor=" + actor + ", role=" + role + ", crew=" + crew + ", genre="
        + genre + ", description=" + description + ")";
  }

}
