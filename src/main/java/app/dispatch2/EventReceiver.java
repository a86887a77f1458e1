/*
 * Receives broadcasts and acts on its target according to kind. Kind 0 moves the work onto the
 * CallbackHub's executor as a kind 3 DispatchRunnable. Kind 1 builds a ConnectivityEvent from the
 * intent with the listener's source and session ids. Kind 2, set by the j3 constructor, calls a
 * with true on SCREEN_OFF or false on SCREEN_ON and stores the same flag in b. Any other kind
 * calls c on an m5 target.
 */
package app.dispatch2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.connectivity.ConnectivityEvent;
import app.connectivity.ConnectivityListener;
import app.dispatch.DispatchRunnable;

import com.google.ads.interactivemedia.v3.internal.j3;
import com.google.ads.interactivemedia.v3.internal.m5;

public final class EventReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object target;

    public EventReceiver(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    public EventReceiver(j3 j3Var) {
        this.kind = 2;
        this.target = j3Var;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 0:
                ((CallbackHub) this.target).executor.execute(new DispatchRunnable(this, context, 3));
                break;
            case 1:
                // The sticky broadcast replayed at registration is ignored, so only new broadcasts
                // produce events.
                if (!isInitialStickyBroadcast()) {
                    ConnectivityListener connectivityListener = (ConnectivityListener) this.target;
                    connectivityListener.onEvent(ConnectivityEvent.fromIntent(context, intent, connectivityListener.sourceId, connectivityListener.sessionId));
                }
                break;
            case 2:
                j3 j3Var = (j3) this.target;
                if (intent.getAction().equals("android.intent.action.SCREEN_OFF")) {
                    j3Var.a(true, j3Var.c);
                    j3Var.b = true;
                } else if (intent.getAction().equals("android.intent.action.SCREEN_ON")) {
                    j3Var.a(false, j3Var.c);
                    j3Var.b = false;
                }
                break;
            default:
                ((m5) this.target).c();
                break;
        }
    }
}
