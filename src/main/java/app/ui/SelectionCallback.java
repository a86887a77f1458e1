/*
 * Callback that carries a connection token and an update request into a ConnectionHolder, and both
 * branches check the token against the holder's generation before changing what it shows. Progress
 * values are handed to the holder's handler as a UiTask2. The final Boolean result clears the busy
 * and pending flags, then either reports the failed check and clears state, or runs the update
 * action.
 */
package app.ui;

import app.series.AppUpdate;
import com.lordavio.tv.R;

/**
 * Two behaviours picked by constructor: mode 0 takes an Integer and posts a message task, mode 1
 * takes a Boolean result. Every call returns the same kotlin.Unit.INSTANCE value.
 */
public final class SelectionCallback implements X1.l_2 {
    public final int mode;
    public final int token;
    public final ConnectionHolder presenter;
    public final AppUpdate request;

    /**
     * The argument order alone chooses the mode: an int first gives mode 1 (result), and the
     * holder first gives mode 0 (progress).
     */
    public SelectionCallback(int token, ConnectionHolder presenter, AppUpdate request) {
        this.mode = 1;
        this.token = token;
        this.presenter = presenter;
        this.request = request;
    }

    public SelectionCallback(ConnectionHolder presenter, int token, AppUpdate request) {
        this.mode = 0;
        this.presenter = presenter;
        this.token = token;
        this.request = request;
    }

    @Override
    public Object b(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                // Unboxes the argument, so a null or non-Integer value throws here; the generation
                // check happens later, inside UiTask2 on the handler's thread.
                int intValue = (Integer) obj;
                ConnectionHolder connectionHolder = this.presenter;
                connectionHolder.handler.post(new UiTask2(connectionHolder, this.token, this.request, intValue));
                return unit;
            default:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                ConnectionHolder connectionHolder2 = this.presenter;
                // Ignore results that belong to an older or inactive session
                if (this.token == connectionHolder2.generation && connectionHolder2.active) {
                    connectionHolder2.busy = false;
                    connectionHolder2.pending = false;
                    if (!booleanValue) {
                        connectionHolder2.showError(LocalizedStrings.getFormattedString(R.string.update_library_check_failed));
                        connectionHolder2.clearState();
                    } else {
                        connectionHolder2.runAction(new ActionTask(2, connectionHolder2, this.request), new MultiActionHandler(1, connectionHolder2, this.request));
                    }
                }
                return unit;
        }
    }
}
