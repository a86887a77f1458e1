/*
 * Pairs a CallbackHub with a weakly held ListenerOwner and the executor its callbacks run on; the
 * weak reference lets the hub prune collected owners.
 */
package app.dispatch2;

import app.tracking.ListenerOwner;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

public final class ListenerRef {
    public final CallbackHub owner;
    public final WeakReference listenerRef;
    public final Executor executor;

    public ListenerRef(CallbackHub callbackHub, ListenerOwner listenerOwner, Executor executor) {
        this.owner = callbackHub;
        this.listenerRef = new WeakReference(listenerOwner);
        this.executor = executor;
    }
}
