package app.dispatch2;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names the threads of the app's background pools, so they can be told apart in traces. The
 * kind-only form names the single-purpose pools: 1 account sync, 2 artwork, 3 crash monitor, 5
 * playback errors. Every thread is a daemon, so none keeps the process alive.
 */
public final class NamedThreadFactory implements ThreadFactory {
    public final String name;
    public final int kind;
    public final AtomicInteger count = new AtomicInteger();

    public NamedThreadFactory(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }

    public NamedThreadFactory(int kind) {
        this(kind == 1 ? "lordavio-account-sync" : kind == 2 ? "lordavio-artwork" : kind == 3 ? "lordavio-crash-monitor"
                : kind == 5 ? "lordavio-playback-errors" : "lordavio-worker", kind);
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, this.name + "-" + this.count.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    }
}
