package app.ui;

import android.util.Log;

/**
 * Told by a DebouncedWriteQueue after a batch is written, chosen by kind: 26 is AccountStore's
 * preference cache, which only logs the write.
 */
public final class WriteQueueHandler implements X1.a_2 {
    public final int kind;

    public WriteQueueHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        Log.d("LordavioTV", "Preference cache written");
        return kotlin.Unit.INSTANCE;
    }
}
