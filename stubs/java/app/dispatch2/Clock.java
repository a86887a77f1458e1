/* Stand-in for media3's Clock under the code's name app.dispatch2.Clock: DEFAULT reads the system clocks. */
package app.dispatch2;

import android.os.SystemClock;

public class Clock {
    public static final Clock DEFAULT = new Clock();

    public long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    public long uptimeMillis() {
        return SystemClock.uptimeMillis();
    }

    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
