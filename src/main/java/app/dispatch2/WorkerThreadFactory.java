package app.dispatch2;

import java.util.concurrent.ThreadFactory;

/** The single daemon thread of the crash monitor's scheduled executor (kind 3). */
public final class WorkerThreadFactory implements ThreadFactory {
    public final int kind;

    public WorkerThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, kind == 3 ? "crash-reports" : "worker-" + kind);
        thread.setDaemon(true);
        return thread;
    }
}
