/*
 * Reacts to the end of an ad video only when its captured session still equals the AdManager's
 * current requestId. Even then it just logs: the ad is not completed here, and a stale session is
 * ignored entirely.
 */
package app.ui;

import android.media.MediaPlayer;
import android.util.Log;

public final class AdVideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final long sessionId;
    public final AdManager host;

    public AdVideoCompletionListener(long sessionId, AdManager owner) {
        this.sessionId = sessionId;
        this.host = owner;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        AdManager owner = this.host;
        if (this.sessionId != owner.requestId) {
            return;
        }
        Log.i("LordavioTV", "Ad video ended; waiting for remote");
    }
}
