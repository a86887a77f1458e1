package app.series;

import java.util.List;

/**
 * What reading the account library gave: the session as refreshed by the account service, the
 * account's favorites, likes and history, and the sections that failed (AccountSyncException).
 */
public final class LibraryFetchResult {
    public final AccountSession session;
    public final AccountLibraryData data;
    public final List failures;

    public LibraryFetchResult(AccountSession session, AccountLibraryData data, List failures) {
        this.session = session;
        this.data = data;
        this.failures = failures;
    }
}
