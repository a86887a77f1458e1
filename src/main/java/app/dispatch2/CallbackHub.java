/*
 * Keeps one process-wide hub that records an integer version and sends it to weakly held
 * listeners. notifyListeners first prunes listeners whose owners were collected. It then drops a
 * repeat of the version already delivered. Otherwise it posts a kind 0 DispatchTask per listener
 * on that listener's own executor, and the task reads the value back through getVersion.
 */
package app.dispatch2;

import android.content.Context;

import app.dispatch.DispatchRunnable;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public final class CallbackHub {
    /**
     * Set once by getInstance and null until the first call.
     */
    public static CallbackHub instance = null;
    public boolean notified;
    public final Executor executor = Platform.backgroundExecutor();
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    public final Object lock = new Object();
    public int version = 0;

    public CallbackHub(Context context) {
        this.executor.execute(new DispatchRunnable(this, context, 2));
    }

    public final int getVersion() {
        synchronized (this.lock) {
            return this.version;
        }
    }

    public final void notifyListeners(int i) {
        CopyOnWriteArrayList copyOnWriteArrayList = this.listeners;
        Iterator it = copyOnWriteArrayList.iterator();
        while (it.hasNext()) {
            ListenerRef listenerRef = (ListenerRef) it.next();
            if (listenerRef.listenerRef.get() == null) {
                copyOnWriteArrayList.remove(listenerRef);
            }
        }
        Iterator it2;
        synchronized (this.lock) {
            // notified starts false, so the first call goes through even for version 0.
            if (this.notified && this.version == i) {
                return;
            }
            this.notified = true;
            this.version = i;
            it2 = this.listeners.iterator();
        }
        while (it2.hasNext()) {
            ListenerRef listenerRef2 = (ListenerRef) it2.next();
            listenerRef2.executor.execute(new DispatchTask(0, listenerRef2));
        }
    }

    /**
     * The class-level lock lets only one hub be built; the context of later calls is ignored.
     */
    public static synchronized CallbackHub getInstance(Context context) {
        if (instance == null) {
            instance = new CallbackHub(context);
        }
        return instance;
    }
}
