/* Stand-in for OkHttp's task logger (TaskLogger's java.util.logging logger) under the code's name logging.AppLogs. */
package logging;

import java.util.logging.Logger;

public final class AppLogs {
    public static final Logger LOGGER = Logger.getLogger("okhttp3.internal.concurrent.TaskRunner");

    private AppLogs() {
    }
}
