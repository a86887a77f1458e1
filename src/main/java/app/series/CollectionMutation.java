/*
 * Immutable record of one collection change: a kind of action on an account mark, tagged with an
 * id and an owner. buildKey derives a string key from these, and withOwner makes a copy with a
 * different owner.
 */
package app.series;

import kotlin.jvm.internal.Intrinsics;
import util.RegexUtils;

public final class CollectionMutation {

  public final String id;
  public final ActionType kind;
  public final AccountMark mark;
  public final String owner;

  public CollectionMutation(String id, ActionType kind, AccountMark mark, String owner) {
    this.id = id;
    this.kind = kind;
    this.mark = mark;
    this.owner = owner;
  }

  /**
   * Copies id, kind and mark unchanged; only the owner is replaced.
   */
  public static CollectionMutation withOwner(CollectionMutation mutation, String owner) {
    return new CollectionMutation(mutation.id, mutation.kind, mutation.mark, owner);
  }

  /**
   * Joins owner, kind name and the mark's series id with ':', then appends ':' and an episode
   * part, which is the mark's episode id only for LIKE and empty for every other kind. LIKEs on
   * different episodes of one series therefore get different keys, while any other kind on that
   * series shares one key per owner.
   */
  public final String buildKey() {
    String kind = this.kind.name();
    String id = this.mark.series.id;
    String str = this.kind == ActionType.LIKE ? this.mark.episodeId : "";

    StringBuilder sb = new StringBuilder();
    sb.append(owner);
    sb.append(":");
    sb.append(kind);
    sb.append(":");
    sb.append(id);

    return RegexUtils.appendAll(sb, ":", str);
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof CollectionMutation)) {
      return false;
    }
    CollectionMutation mutation = (CollectionMutation) other;
    if (!Intrinsics.areEqual(id, mutation.id)) {
      return false;
    }
    if (kind != mutation.kind) {
      return false;
    }
    if (!Intrinsics.areEqual(mark, mutation.mark)) {
      return false;
    }
    return Intrinsics.areEqual(owner, mutation.owner);
  }

  @Override
  public final int hashCode() {
    // hashCode dereferences all four fields, so it needs each one non-null even though equals
    // accepts nulls.
    int hash = id.hashCode() * 31;
    hash = (kind.hashCode() + hash) * 31;
    hash = (mark.hashCode() + hash) * 31;
    return owner.hashCode() + hash;
  }

  @Override
  public final String toString() {
    return "CollectionMutation(id=" + id + ", kind=" + kind + ", mark=" + mark + ", owner=" + owner + ")";
  }

}
