/*
 * Handles a MediaPlayer error for one ad. Every tracker receives an error message for the ad and
 * drops it from its callback.a set, so a later play of that ad can send start again. adEvents runs
 * only while the controller is not released. Returning true marks the error handled, so
 * MediaPlayer does not go on to call its completion listener.
 */
package app.ui;

import android.media.MediaPlayer;

import com.google.ads.interactivemedia.v3.impl.JavaScriptMessage$MsgType;

import java.util.Iterator;

public final class VideoErrorListener implements MediaPlayer.OnErrorListener {
    public final VideoAdController adPlayer;
    public final Y0.a_2 adKey;

    public VideoErrorListener(VideoAdController videoAdController, Y0.a_2 ad) {
        this.adPlayer = videoAdController;
        this.adKey = ad;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int i2, int i3) {
        VideoAdController videoAdController = this.adPlayer;
        Iterator it = L1.j_2.e0(videoAdController.trackers).iterator();
        while (it.hasNext()) {
            com.google.ads.interactivemedia.v3.impl.Z_2 callback = (com.google.ads.interactivemedia.v3.impl.Z_2) ((Y0.b_2) it.next());
            callback.a(JavaScriptMessage$MsgType.error, this.adKey, null);
            callback.a.remove(this.adKey);
        }
        if (!videoAdController.released) {
            videoAdController.adEvents.a();
        }
        return true;
    }
}
