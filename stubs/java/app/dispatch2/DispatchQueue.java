/* Stand-in for media3's BackgroundThreadStateHandler as the player's audio state code names it (app.dispatch2.DispatchQueue):
   holder is the foreground (player) thread's handler, firstEnabled counts updates still on their way, last is the state the
   foreground last saw; enqueue runs an update on the background thread, complete takes the new state on the foreground. */
package app.dispatch2;

import android.os.Handler;

public class DispatchQueue extends common.BackgroundStateHandler {
    public final HandlerHolder holder;
    public final Handler background;
    public int firstEnabled;
    public Object last;

    public DispatchQueue(Object state, common.LooperHandler foreground, HandlerHolder holder, Handler background) {
        super(state, foreground);
        this.holder = holder;
        this.background = background;
        this.last = state;
    }

    public void enqueue(Runnable update) {
        background.post(update);
    }

    public void complete(Object state) {
        last = state;
        foregroundState = state;
    }
}
