package app.series;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.FutureTask;
import java.util.concurrent.RejectedExecutionException;

import kotlin.jvm.functions.Function0;

/**
 * Runs one owner's background tasks on a shared executor so the owner can drop them all at once:
 * cancelAll cancels what has not finished, and once busy is set (the owner is going away) nothing
 * more is accepted. Callers lock the instance around setting busy and cancelling.
 */
public final class TaskExecutor {
    public final ExecutorService executor;
    /** Set when the owner shuts down; submit then refuses every task. */
    public boolean busy;
    private final Set<FutureTask<Object>> pending = new LinkedHashSet<>();

    public TaskExecutor(ExecutorService executor) {
        this.executor = executor;
    }

    /** Queues the task; false when shut down or the executor refuses it. */
    public synchronized boolean submit(Function0 task) {
        if (busy) {
            return false;
        }
        FutureTask<Object>[] self = new FutureTask[1];
        FutureTask<Object> future = new FutureTask<>(() -> {
            try {
                return task.invoke();
            } finally {
                synchronized (this) {
                    pending.remove(self[0]);
                }
            }
        });
        self[0] = future;
        pending.add(future);
        try {
            executor.execute(future);
            return true;
        } catch (RejectedExecutionException e) {
            pending.remove(future);
            return false;
        }
    }

    /** Cancels every task not finished yet, interrupting running ones. */
    public synchronized void cancelAll() {
        for (FutureTask<Object> future : pending) {
            future.cancel(true);
        }
        pending.clear();
    }
}
