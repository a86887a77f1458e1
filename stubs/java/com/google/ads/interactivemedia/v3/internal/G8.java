/* Stand-in for an IMA SDK internal under R8's renamed name internal.G8: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.internal;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

/** The listening executor around an executor service: a submits a task and answers its future. */
public final class G8 implements c9 {
    private final ExecutorService service;

    public G8(ExecutorService service) {
        this.service = service;
    }

    public C1.b_2 a(Object task) {
        w8 future = new w8();
        service.execute(() -> {
            try {
                if (task instanceof Callable) {
                    future.set(((Callable<?>) task).call());
                } else {
                    ((Runnable) task).run();
                    future.set(null);
                }
            } catch (Throwable error) {
                future.e(error);
            }
        });
        return future;
    }

    @Override
    public void execute(Runnable command) {
        service.execute(command);
    }
}
