/*
 * Immutable result of syncing one collection change, holding the mutation id, the action kind and
 * the resulting account mark. Two results are equal only when all three fields are equal.
 */
package app.series;

import kotlin.jvm.internal.Intrinsics;

public final class CollectionSyncResult {

  public final String mutationId;
  public final ActionType kind;
  public final AccountMark mark;

  public CollectionSyncResult(String mutationId, ActionType kind, AccountMark mark) {
    this.mutationId = mutationId;
    this.kind = kind;
    this.mark = mark;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof CollectionSyncResult)) {
      return false;
    }
    CollectionSyncResult result = (CollectionSyncResult) other;
    if (!Intrinsics.areEqual(mutationId, result.mutationId)) {
      return false;
    }
    if (kind != result.kind) {
      return false;
    }
    return Intrinsics.areEqual(mark, result.mark);
  }

  @Override
  public final int hashCode() {
    // Each field is dereferenced here, so all three must be non-null before the object is hashed.
    int hash = mutationId.hashCode() * 31;
    hash = (kind.hashCode() + hash) * 31;
    return mark.hashCode() + hash;
  }

  @Override
  public final String toString() {
    return "CollectionSyncResult(mutationId=" + mutationId + ", kind=" + kind + ", mark=" + mark + ")";
  }

}
