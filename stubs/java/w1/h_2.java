/* Stand-in for Play services' TaskExecutors under R8's renamed name w1.h_2: a runs on the main thread. */
package w1;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class h_2 {
    public static final Executor a = new Executor() {
        private final Handler main = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            main.post(command);
        }
    };

    private h_2() {
    }
}
