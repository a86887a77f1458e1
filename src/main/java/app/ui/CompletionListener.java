/*
 * Reacts to an ad video finishing. It marks the owning controller as not playing, then sends each
 * tracker an end message for this media and removes the media from that tracker's registered set.
 */
package app.ui;

import android.media.MediaPlayer;

import com.google.ads.interactivemedia.v3.impl.JavaScriptMessage$MsgType;
import com.google.ads.interactivemedia.v3.impl.PlayerCallbackImpl;

import java.util.Iterator;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final adplayer.MediaInfo mediaInfo;
    public final VideoAdController owner;

    public CompletionListener(VideoAdController videoAdController, adplayer.MediaInfo mediaInfo) {
        this.owner = videoAdController;
        this.mediaInfo = mediaInfo;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        VideoAdController videoAdController = this.owner;
        // playing is cleared before any tracker is told, so a tracker that reads the controller
        // during its end callback sees it stopped.
        videoAdController.playing = false;
        Iterator it = app.sync.ListUtils.snapshot(videoAdController.trackers).iterator();
        while (it.hasNext()) {
            PlayerCallbackImpl callback = (PlayerCallbackImpl) it.next();
            callback.send(JavaScriptMessage$MsgType.end, this.mediaInfo, null);
            callback.registeredMedia.remove(this.mediaInfo);
        }
    }
}
