/*
 * An IOException that records which library section a sync failed for and, when one can be found
 * in the cause chain, the SyncStep that failed. The two-argument constructor derives the step from
 * the cause by itself. getStatusCode searches the cause chain in the same way for an
 * AccountServiceException and returns its status code, or null when there is none.
 */
package app.series;

import app.ui.SwitchTransform;
import d2.l_2;

import java.io.IOException;

public final class AccountSyncException extends IOException {

    public final LibrarySection category;

    public final SyncStep step;

    public AccountSyncException(LibrarySection category, Exception error) {
        // The step is null when no SyncStepException is found, so callers must allow for a missing
        // step.
        this(category, error, stepOf(error));
    }

    public AccountSyncException(LibrarySection category, Exception e, SyncStep step) {
        super("账号片单同步未完成", e);
        this.category = category;
        this.step = step;
    }

    // Finds the failed step in the cause chain, if any
    private static SyncStep stepOf(Exception error) {
        SyncStepException syncStep = (SyncStepException) l_2.B(l_2.A(l_2.G(l_2.C(error, new SwitchTransform(9)), 12), TypeCheckPredicate.SYNC_STEP_FILTER));
        return syncStep != null ? syncStep.step : null;
    }

    public final Integer getStatusCode() {
        AccountServiceException accountError = (AccountServiceException) l_2.B(l_2.A(l_2.G(l_2.C(getCause(), new SwitchTransform(7)), 12), TypeCheckPredicate.ACCOUNT_ERROR_FILTER));
        if (accountError != null) {
            return accountError.statusCode;
        }
        return null;
    }

}
