/*
 * Immutable pairing of a long revision with a required series id, compared and hashed on both
 * fields.
 */
package app.series;

public final class Ticket {
    public final long revision;
    public final String seriesId;

    /**
     * A null seriesId throws here, so every Ticket has one.
     */
    public Ticket(long revision, String seriesId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(seriesId, "seriesId");
        this.revision = revision;
        this.seriesId = seriesId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Ticket)) {
            return false;
        }
        Ticket ticket = (Ticket) obj;
        if (this.revision != ticket.revision) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.seriesId, ticket.seriesId)) {
            return false;
        }
        return true;
    }

    /**
     * Example: revision 2 and seriesId a give 2*31 = 62, plus 97 for a, which is 159.
     */
    @Override
    public final int hashCode() {
        return this.seriesId.hashCode() + (Long.hashCode(this.revision) * 31);
    }

    @Override
    public final String toString() {
        return "Ticket(revision=" + this.revision + ", seriesId=" + this.seriesId + ")";
    }
}
