/*
 * Ends the current ad as failed through completeAd(false) when an error arrives for the session
 * that is still current; stale sessions are ignored. Returning true in every case marks the error
 * as handled, so MediaPlayer does not also fire its completion listener.
 */
package app.ui;

import android.media.MediaPlayer;
import android.util.Log;

public final class AdVideoErrorListener implements MediaPlayer.OnErrorListener {
    public final long sessionId;
    public final AdManager host;

    public AdVideoErrorListener(long sessionId, AdManager owner) {
        this.sessionId = sessionId;
        this.host = owner;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        AdManager owner = this.host;
        if (this.sessionId != owner.requestId) {
            return true;
        }
        Log.w("LordavioTV", "Ad video error " + what + "/" + extra);
        owner.completeAd(false);
        return true;
    }
}
