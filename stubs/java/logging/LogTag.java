/* Stand-in for OkHttp's TaskQueue (as the task logger prints it: its name) under the code's name logging.LogTag. */
package logging;

public final class LogTag {
    public String name;
}
