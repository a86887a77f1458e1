package app.dispatch2;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Thread factories R8 merged into one class, chosen by kind: with a name, threads are called
 * name-1, name-2, ...; without one, kind 1 makes the account sync thread and kind 2 the artwork
 * loader threads. Every thread is a daemon, so background work never keeps the process alive,
 * and kind 2 threads run below normal priority so loading never competes with the UI.
 */
public final class NamedThreadFactory implements ThreadFactory {
    public final int kind;
    public final String name;
    private final AtomicInteger count = new AtomicInteger();

    public NamedThreadFactory(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }

    public NamedThreadFactory(int kind) {
        this(kind == 1 ? "account-sync" : "artwork", kind);
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, name + "-" + count.incrementAndGet());
        thread.setDaemon(true);
        if (kind == 2) {
            thread.setPriority(Thread.NORM_PRIORITY - 1);
        }
        return thread;
    }
}
