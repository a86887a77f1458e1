/* Stand-in for media3's Clock under the readable alias app.dispatch2.Clock: DEFAULT reads the system clock. */
package app.dispatch2;

import android.os.SystemClock;

public final class Clock {
    public static final Clock DEFAULT = new Clock();

    public long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }
}
