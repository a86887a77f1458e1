/* Stand-in for media3's BackgroundThreadStateHandler under a readable alias: the state kept on the background thread, and the
   foreground thread's handler (a LooperHandler) that updated states are posted to. */
package common;

public class BackgroundStateHandler {
    /** The latest state, written on the background thread. */
    public Object state;
    public Object foregroundHandler;
}
