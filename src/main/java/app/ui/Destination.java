/*
 * Value object wrapping a destination id string; equality and hash code depend only on that id, so
 * two instances with the same id act as the same map key.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;
import text.Concat;

public final class Destination {
    public final String destinationId;

    public Destination(String destinationId) {
        this.destinationId = destinationId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Destination)) {
            return false;
        }
        Destination other = (Destination) o;
        // Intrinsics.areEqual compares with equals and treats two nulls as equal.
        if (!Intrinsics.areEqual(destinationId, other.destinationId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return destinationId.hashCode();
    }

    @Override
    public final String toString() {
        return Concat.wrap("H5Destination(id=", destinationId, ")");
    }
}
