package app.dispatch2;

import java.util.concurrent.ThreadFactory;

/** The single daemon thread of a reporter's scheduled executor; kind 5 is the playback-error reporter. */
public final class DispatchThreadFactory implements ThreadFactory {
    public final int kind;

    public DispatchThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, kind == 5 ? "playback-error-reports" : "dispatch-" + kind);
        thread.setDaemon(true);
        return thread;
    }
}
