/* Stand-in for Play services' task listener queue under the readable name app.series.TaskExecutor (enqueue adds an entry). */
package app.series;

import java.util.ArrayList;
import java.util.List;

import app.tasks.ListenerEntry;

public final class TaskExecutor {
    private final List<ListenerEntry> entries = new ArrayList<>();

    public synchronized void enqueue(ListenerEntry entry) {
        entries.add(entry);
    }

    /** Takes every queued entry, leaving the queue empty. */
    public synchronized List<ListenerEntry> drain() {
        List<ListenerEntry> taken = new ArrayList<>(entries);
        entries.clear();
        return taken;
    }
}
