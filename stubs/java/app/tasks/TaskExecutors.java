/* Stand-in for Play services' TaskExecutors under the readable name app.tasks.TaskExecutors. */
package app.tasks;

import com.google.ads.interactivemedia.v3.internal.y4;

public final class TaskExecutors {
    public static final y4 MAIN_THREAD = new y4();
    public static final ImmediateExecutor IMMEDIATE = new ImmediateExecutor();

    private TaskExecutors() {
    }
}
