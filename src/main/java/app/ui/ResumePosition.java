package app.ui;

import java.io.Closeable;
import java.io.IOException;

/**
 * Kind 1 releases a load result nobody will take (ResultRunnable 8: the activity was destroyed,
 * moved on, or parked a newer result): a result that holds a resource, such as an opened stream
 * handle, is closed.
 */
public final class ResumePosition implements X1.a_2 {
    public final int kind;
    public final Object value;

    public ResumePosition(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        if (value instanceof Closeable) {
            try {
                ((Closeable) value).close();
            } catch (IOException ignored) {
                // Releasing is best effort; the result is dropped either way.
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
