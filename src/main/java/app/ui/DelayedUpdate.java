package app.ui;

import app.dispatch2.LoadController;

import java.util.List;

/**
 * Posted runnable that applies a load result later, and drops itself when the load it belongs to
 * has been superseded. It calls LoadController.l only while three captured values still match: the
 * controller's token a, the counter's index g, and the controller's current call e. Any mismatch
 * returns without effect.
 */
public final class DelayedUpdate implements Runnable {
    public final int token;
    public final LoadController host;
    public final int index;
    public final Y1.l_2 request;
    public final m2.j_2 owner;
    public final long timestamp;
    public final X1.a_2 onSuccess;
    public final List items;
    public final X1.l_2 onResult;

    public DelayedUpdate(int token, LoadController owner, int index, Y1.l_2 request, m2.j_2 call, long timestamp, X1.a_2 action, List list, X1.l_2 onResult) {
        this.token = token;
        this.host = owner;
        this.index = index;
        this.request = request;
        this.owner = call;
        this.timestamp = timestamp;
        this.onSuccess = action;
        this.items = list;
        this.onResult = onResult;
    }

    @Override
    public final void run() {
        LoadController owner = this.host;
        int currentToken = owner.a;
        int token = this.token;
        if (token != currentToken) {
            return;
        }
        // Skip if a newer request or call has replaced this one.
        Y1.l_2 counter = this.request;
        int currentIndex = counter.g;
        int index = this.index;
        // The call is compared by reference, so a new call object counts as a replacement even if
        // it equals the old one.
        if (index != currentIndex || (m2.j_2) owner.e != this.owner) {
            return;
        }
        LoadController.l(token, owner, counter, this.timestamp, this.onSuccess, this.items, this.onResult);
    }
}
