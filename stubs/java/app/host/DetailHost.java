/* Stand-in for Play services' common.internal.Preconditions under a renamed name (the checks Tasks.await and
   Task.withTimeout run). Play services is not on the class path, so the small checks are done here. */
package app.host;

import android.os.Looper;

public final class DetailHost {
    private DetailHost() {}

    // The reference if it is not null; otherwise NullPointerException with the message.
    public static <T> T checkNotNull(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }

    // IllegalStateException with the message when called on the main thread.
    public static void checkNotMainThread(String message) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
