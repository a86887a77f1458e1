/* Stand-in for kotlinx.coroutines' thread context under the readable alias app.series.ThreadContext: the thread-local that R8 left a
   read of in AllSearchLoader's loop. */
package app.series;

public final class ThreadContext {
    public static final ThreadLocal current = new ThreadLocal();

    private ThreadContext() {}
}
