/*
 * Callback that ends the AdManager's current ad with completeAd(false), but only while the
 * manager's request id still equals the captured one, so a timeout from an earlier ad does
 * nothing.
 */
package app.ui;

import kotlin.Unit;
import app.function.Action;

public final class SessionTimeoutAction implements X1.a_2 {
    public final long expectedTimestamp;
    public final AdManager session;

    public SessionTimeoutAction(long expectedTimestamp, AdManager session) {
        this.expectedTimestamp = expectedTimestamp;
        this.session = session;
    }

    @Override
    public final Object call() {
        if (expectedTimestamp == session.requestId) {
            session.completeAd(false);
        }
        return Unit.INSTANCE;
    }
}
