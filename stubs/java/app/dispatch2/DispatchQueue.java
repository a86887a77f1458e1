/* Stand-in for media3's BackgroundThreadStateHandler as DispatchTask2 names it, under the readable alias app.dispatch2.DispatchQueue:
   holder is the background thread's HandlerHolder, firstEnabled counts updates in flight, last is the state the foreground last
   set. No app job reaches it. */
package app.dispatch2;

public final class DispatchQueue {
    public Object holder;
    public int firstEnabled;
    public Object last;

    // Runs an update on the background thread.
    public void enqueue(Runnable update) {
        ((HandlerHolder) holder).handler.post(update);
    }

    // Sets the foreground state at once, ahead of the background result.
    public void complete(int value) {
        last = value;
    }
}
