package app.series;

import android.os.SystemClock;

public final class TimeSource implements X1.a_2 {
    public final int kind;

    public TimeSource(int i) {
        this.kind = i;
    }

    /**
     * Kind 0 yields a random double. Any other kind yields elapsed realtime in milliseconds, boxed
     * as a Long.
     */
    /** The same value as a(), under the name other callers use. */
    public final Object now() {
        return a();
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                Z1.a_2 a = Z1.e_2.g;
                return Z1.e_2.g.a().nextDouble();
            default:
                return Long.valueOf(SystemClock.elapsedRealtime());
        }
    }
}
