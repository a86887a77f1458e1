package app.ui;

import android.util.Log;

/**
 * Told by a DebouncedWriteQueue when a batch could not be written (it keeps the batch and tries
 * again), chosen by kind: 26 is AccountStore's preference cache, whose values stay readable from
 * memory meanwhile, so the failure is only logged.
 */
public final class WriteQueueHandler implements X1.a_2 {
    public final int kind;

    public WriteQueueHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        Log.w("LordavioTV", "Preference cache write failed; retrying");
        return kotlin.Unit.INSTANCE;
    }
}
