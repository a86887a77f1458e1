/*
 * Holds the process-wide thread pools for interaction and avatar work, plus one HTTP client
 * configured once in the static initializer. Each pool comes from newExecutor, so it has a fixed
 * thread count and a bounded queue.
 */
package app.ui;

import app.dispatch2.NamedThreadFactory;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class BackgroundExecutors {

    public static final ThreadPoolExecutor interactionExecutor = newExecutor("hongguotv-interaction", 3, 24);
    public static final ThreadPoolExecutor avatarExecutor = newExecutor("hongguotv-avatar", 2, 16);
    public static final i2.s httpClient;

    static {
        i2.r_2 builder = new i2.r_2();
        builder.h = false;
        builder.i = false;
        builder.a(6L, TimeUnit.SECONDS);
        httpClient = new i2.s(builder);
    }

    public static ThreadPoolExecutor newExecutor(String prefix, int poolSize, int capacity) {
        ArrayBlockingQueue queue = new ArrayBlockingQueue(capacity);
        NamedThreadFactory threadFactory = new NamedThreadFactory(prefix, 1);
        ThreadPoolExecutor.AbortPolicy policy = new ThreadPoolExecutor.AbortPolicy();
        // Core and maximum sizes are equal, so extra tasks only queue. Once poolSize tasks are
        // running and capacity more are waiting, AbortPolicy throws RejectedExecutionException;
        // with 3 threads and 24 slots that is the 28th pending task. allowCoreThreadTimeOut lets
        // even core threads exit after 30 idle seconds.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(poolSize, poolSize, 30L, TimeUnit.SECONDS, queue, threadFactory, policy);
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }
}
