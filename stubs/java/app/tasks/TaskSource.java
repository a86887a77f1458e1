/* Stand-in for Play services' TaskCompletionSource under the readable name app.tasks.TaskSource: task is its task. */
package app.tasks;

import app.tokens.TokenSource;

public final class TaskSource {
    public final TaskImpl task = new TaskImpl();

    public TaskSource(TokenSource token) {
    }
}
