package app.dispatch2;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The app's thread factories, merged into one class: kind picks the thread name. With a name, kind
 * 1 numbers the threads of a pool ("name-1", "name-2", ...) and kind 2 gives its single thread
 * that name. Without a name the kind tells whose thread it is.
 */
public final class NamedThreadFactory implements ThreadFactory {
    public final String name;
    public final int kind;
    public final AtomicInteger created = new AtomicInteger();

    public NamedThreadFactory(int kind) {
        this(null, kind);
    }

    public NamedThreadFactory(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        int number = this.created.incrementAndGet();
        String threadName;
        if (this.name != null) {
            threadName = this.kind == 1 ? this.name + "-" + number : this.name;
        } else {
            switch (this.kind) {
                case 1:
                    threadName = "lordavio-account-sync";
                    break;
                case 2:
                    threadName = "lordavio-artwork-" + number;
                    break;
                case 3:
                    threadName = "lordavio-crash-reports";
                    break;
                case 5:
                    threadName = "lordavio-playback-errors";
                    break;
                default:
                    threadName = "lordavio-worker-" + number;
                    break;
            }
        }
        Thread thread = new Thread(runnable, threadName);
        // Background work must not keep the process alive once the app is gone.
        thread.setDaemon(true);
        return thread;
    }
}
