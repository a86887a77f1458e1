/*
 * Pairs the set of entries accepted by a history sync with the resulting history list; equality
 * and hashing use both.
 */
package app.series;

import java.util.ArrayList;
import java.util.Set;

public final class HistorySyncResult {
    public final Set accepted;
    public final ArrayList history;

    public HistorySyncResult(Set accepted, ArrayList history) {
        this.accepted = accepted;
        this.history = history;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof HistorySyncResult) {
                HistorySyncResult historySyncResult = (HistorySyncResult) obj;
                // Both fields are dereferenced without null checks, so equals and hashCode need
                // non-null accepted and history.
                if (this.accepted.equals(historySyncResult.accepted) && this.history.equals(historySyncResult.history)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        return this.history.hashCode() + (this.accepted.hashCode() * 31);
    }

    @Override // java.lang.Object
    public String toString() {
        return "HistorySyncResult(accepted=" + this.accepted + ", history=" + this.history + ')';
    }
}
