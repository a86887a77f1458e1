/*
 * Immutable pair of an item index and a position to resume from. Two targets are equal only when
 * both values match.
 */
package app.series;

public final class ResumeTarget {

  public final int index;
  public final long position;

  public ResumeTarget(int index, long position) {
    this.index = index;
    this.position = position;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof ResumeTarget)) {
      return false;
    }
    ResumeTarget target = (ResumeTarget) other;
    if (index != target.index) {
      return false;
    }
    return position == target.position;
  }

  @Override
  public final int hashCode() {
    // Hashes the index and position in the same order that equals compares them.
    int hash = Integer.hashCode(index) * 31;
    return Long.hashCode(position) + hash;
  }

  @Override
  public final String toString() {
    return "ResumeTarget(index=" + index + ", position=" + position + ")";
  }

}
