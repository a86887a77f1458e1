package app.ui;

import android.util.Log;

/**
 * Error listener of an IMA ads request: a request that fails (no tag, no ad, no linear media)
 * is reported to the controller's failure action, unless the controller was released meanwhile.
 */
public final class GlobalTaskExecutor implements W0.AdErrorListener {
    public final VideoAdController state;

    public GlobalTaskExecutor(VideoAdController state) {
        this.state = state;
    }

    @Override
    public final void onAdError(com.google.ads.interactivemedia.v3.impl.W_2 event) {
        W0.b_2 error = event.getError();
        Log.w("LordavioTV", "IMA ad failed: " + error.b + " " + error.getMessage());
        if (!this.state.released) {
            this.state.adEvents.a();
        }
    }
}
