/*
 * Receives ConnectivityManager network callbacks and routes each one by kind. With kind 0 no
 * handling happens inside the callback itself: each event posts a task to the activity's main
 * handler, so the work runs on that handler's thread. For other kinds, onAvailable and
 * onBlockedStatusChanged keep the platform default, while capability changes and losses update the
 * stored value.
 */
package app.ui;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.google.ads.interactivemedia.v3.internal.S4;
import com.lordavio.tv.MainActivity;

/**
 * With kind 0, target is MainActivity and every network change posts ActivityTaskRunner 10. Any other kind
 * stores the latest capabilities in S4.h under the S4.class lock.
 */
public final class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {
    public final int kind;
    public final Object target;

    public NetworkChangeCallback(int i2, Object obj) {
        this.kind = i2;
        this.target = obj;
    }

    /**
     * Casts target to MainActivity, so it is only valid for kind 0.
     */
    public void postUpdate() {
        MainActivity mainActivity = (MainActivity) this.target;
        mainActivity.mainHandler.post(new ActivityTaskRunner(mainActivity, 10));
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public void onAvailable(Network network) {
        switch (this.kind) {
            case 0:
                // checkNotNullParameter throws if a null network arrives.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(network, "network");
                postUpdate();
                MainActivity mainActivity = (MainActivity) this.target;
                // Only onAvailable also posts ActivityTaskRunner 11.
                mainActivity.mainHandler.post(new ActivityTaskRunner(mainActivity, 11));
                break;
            default:
                super.onAvailable(network);
                break;
        }
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public void onBlockedStatusChanged(Network network, boolean z) {
        switch (this.kind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(network, "network");
                postUpdate();
                break;
            default:
                super.onBlockedStatusChanged(network, z);
                break;
        }
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        switch (this.kind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(network, "network");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(networkCapabilities, "capabilities");
                postUpdate();
                break;
            default:
                // Locking on S4.class makes this write visible to any code that later locks the
                // same monitor.
                synchronized (S4.class) {
                    ((S4) this.target).h = networkCapabilities;
                }
                break;
        }
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onLost(Network network) {
        switch (this.kind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(network, "network");
                postUpdate();
                break;
            default:
                // Any lost network clears the stored capabilities to null.
                synchronized (S4.class) {
                    ((S4) this.target).h = null;
                }
                break;
        }
    }
}
