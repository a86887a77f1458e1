package app.series;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.FutureTask;
import java.util.concurrent.RejectedExecutionException;

import kotlin.jvm.functions.Function0;

/**
 * Runs one owner's background tasks on a shared executor so the owner can drop them all at once:
 * cancelAll cancels what has not finished, and once busy is set (the owner is going away) nothing
 * more is accepted. Callers lock the instance around setting busy and cancelling. A task of the
 * Play services stand-in (TaskImpl) uses the other half: a queue of its completion listeners,
 * drained when the task completes.
 */
public final class TaskExecutor {
    public final ExecutorService executor;
    /** Set when the owner shuts down; submit then refuses every task. */
    public boolean busy;
    private final Set<FutureTask<Object>> pending = new LinkedHashSet<>();
    private final List<app.tasks.ListenerEntry> listeners = new ArrayList<>();

    public TaskExecutor(ExecutorService executor) {
        this.executor = executor;
    }

    /** A listener queue only (no executor): submit refuses everything. */
    public TaskExecutor() {
        this(null);
    }

    /** Queues a completion listener until the next drain. */
    public synchronized void enqueue(app.tasks.ListenerEntry entry) {
        listeners.add(entry);
    }

    /** Takes every queued listener, in queue order, leaving the queue empty. */
    public synchronized List<app.tasks.ListenerEntry> drain() {
        List<app.tasks.ListenerEntry> taken = new ArrayList<>(listeners);
        listeners.clear();
        return taken;
    }

    /** Queues the task; false when shut down or the executor refuses it. */
    public synchronized boolean submit(Function0 task) {
        if (busy || executor == null) {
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
