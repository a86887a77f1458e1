package app.ui;

import android.media.MediaPlayer;
import android.util.Log;

public final class AdVideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final long sessionId;
    public final InterstitialAdController host;

    public AdVideoCompletionListener(long sessionId, InterstitialAdController owner) {
        this.sessionId = sessionId;
        this.host = owner;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        InterstitialAdController owner = this.host;
        // Completions from superseded requests are ignored. For the current request this only logs
        // and does not complete the ad.
        if (this.sessionId != owner.requestId) {
            return;
        }
        Log.i("LordavioTV", "Ad video ended; waiting for remote");
    }
}
