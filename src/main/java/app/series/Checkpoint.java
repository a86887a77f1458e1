/*
 * Immutable value pairing a revision number with an M1.f_2 snapshot, compared and hashed by both
 * fields.
 */
package app.series;

public final class Checkpoint {

    public final long revision;
    public final M1.f_2 values;

    public Checkpoint(long revision, M1.f_2 values) {
        this.revision = revision;
        this.values = values;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Checkpoint)) {
            return false;
        }
        Checkpoint ckpt = (Checkpoint) obj;
        if (Long.compare(this.revision, ckpt.revision) != 0) {
            return false;
        }
        if (!this.values.equals(ckpt.values)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Both fields feed the hash, matching equals; revision 2 gives Long.hashCode 2, so the
        // result is values.hashCode() + 62, and a null values throws here and in equals.
        return this.values.hashCode() + (Long.hashCode(this.revision) * 31);
    }

    public final String toString() {
        return "Checkpoint(revision=" + this.revision + ", values=" + this.values + ")";
    }
}
