/* Stand-in for Play services' immediate executor under the readable name app.tasks.ImmediateExecutor. */
package app.tasks;

import java.util.concurrent.Executor;

public final class ImmediateExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
