/* Stand-in for an IMA SDK internal under R8's renamed name internal.G6: only what the merged code reads; no app job reaches it. */
package com.google.ads.interactivemedia.v3.internal;

import android.content.Context;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.Looper;

/**
 * The Play services signals client. This host has no Play services, so connect() reports SERVICE_MISSING to the
 * failure listener on the client's looper, as the client does on such a device.
 */
public final class G6 implements gms.ServiceClient {
    private final Handler handler;
    private final gms.ConnectionFailureListener failureListener;
    private boolean connecting;

    public G6(Context context, Looper looper, gms.ConnectionListener listener, gms.ConnectionFailureListener failureListener, int minVersion) {
        this.handler = new Handler(looper);
        this.failureListener = failureListener;
    }

    @Override
    public void connect() {
        connecting = true;
        handler.post(() -> {
            connecting = false;
            failureListener.onSessionAdded(new common.ConnectionResult(common.ConnectionResult.SERVICE_MISSING));
        });
    }

    @Override
    public void disconnect() {
        connecting = false;
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean isConnected() {
        return false;
    }

    @Override
    public boolean isConnecting() {
        return connecting;
    }

    /** Never connected here, so there is no service. */
    public Object getService() throws DeadObjectException {
        throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
    }
}
