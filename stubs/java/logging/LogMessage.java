/* Stand-in for OkHttp's Task (as the task logger prints it: its name) under the code's name logging.LogMessage. */
package logging;

public final class LogMessage {
    public String name;
}
