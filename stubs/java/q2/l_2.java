/* Stand-in for Play services' Tasks under R8's renamed name q2.l_2: a = await, A = withTimeout. */
package q2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

public final class l_2 {
    private l_2() {
    }

    /** Blocks until the task completes; refused on the main thread, as Play services refuses it. */
    public static Object a(w1.n_2 task) throws ExecutionException, InterruptedException {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Must not be called on the main application thread");
        }
        CountDownLatch done = new CountDownLatch(1);
        task.a(Runnable::run, (w1.c_2) finished -> done.countDown());
        done.await();
        if (task.f()) {
            return task.e();
        }
        throw new ExecutionException(task.d());
    }

    /** A task with the same outcome, or a TimeoutException failure after timeoutMillis. */
    public static w1.n_2 A(w1.n_2 task, long timeoutMillis) {
        if (timeoutMillis <= 0) {
            throw new IllegalArgumentException("Timeout must be positive");
        }
        w1.g_2 source = new w1.g_2();
        Object gate = new Object();
        boolean[] settled = new boolean[1];
        Handler main = new Handler(Looper.getMainLooper());
        main.postDelayed(() -> {
            synchronized (gate) {
                if (settled[0]) {
                    return;
                }
                settled[0] = true;
            }
            source.a(new TimeoutException());
        }, timeoutMillis);
        task.a(Runnable::run, (w1.c_2) finished -> {
            synchronized (gate) {
                if (settled[0]) {
                    return;
                }
                settled[0] = true;
            }
            if (finished.f()) {
                source.b(finished.e());
            } else {
                source.a(finished.d() != null ? finished.d() : new IllegalStateException("Task was canceled"));
            }
        });
        return source.a;
    }
}
