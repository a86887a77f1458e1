/*
 * Stand-in for androidx.media3.common.util.ListenerSet under R8's renamed names (a adds, e sends an event to every
 * listener on the player's looper). The IMA code reuses the name for its web view state holder: the public fields,
 * and those of app.web.WebSessionHolder, its readable alias.
 */
package H;

import android.os.Looper;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public final class o_2 extends app.web.WebSessionHolder {
    // IMA's state holder: a marks a failed web view, c the bridge, d its handler, g the tracker, h the touch
    // listener, i the failure callbacks.
    public boolean a;
    public Object c;
    public Object d;
    public Object g;
    public Object h;
    public Object i;

    private final Looper looper;
    private final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();
    private boolean closed;

    public o_2(Looper looper) {
        this.looper = looper;
    }

    /** add(listener). */
    public void a(Object listener) {
        if (listener == null) {
            throw new NullPointerException("listener");
        }
        if (!closed) {
            listeners.addIfAbsent(listener);
        }
    }

    public void remove(Object listener) {
        listeners.remove(listener);
    }

    /** sendEvent(eventFlag, event): each listener in the order added; one added meanwhile hears the next event. */
    public void e(int eventFlag, Consumer<Object> event) {
        if (Looper.myLooper() != looper) {
            throw new IllegalStateException("Listeners are called on the player's looper");
        }
        for (Object listener : listeners) {
            if (closed) {
                return;
            }
            if (listeners.contains(listener)) {
                event.accept(listener);
            }
        }
    }

    public void release() {
        closed = true;
        listeners.clear();
    }
}
