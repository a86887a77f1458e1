package app.series;

import java.util.Set;

/**
 * What one account library sync ended with: the account data to store, the ids of the pending
 * local changes it settled, and the first failure (null when everything went through).
 */
public final class OfflineSyncOutcome {
    public final AccountLibraryData primary;
    public final Set secondary;
    public final Throwable failure;

    public OfflineSyncOutcome(AccountLibraryData primary, Set secondary, Throwable failure) {
        this.primary = primary;
        this.secondary = secondary;
        this.failure = failure;
    }
}
