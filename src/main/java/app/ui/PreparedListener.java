/*
 * Handles an ad video becoming ready. Unless the owning controller was released, it tells each
 * tracker the media has loaded, starts the VideoView, marks the controller as playing and asks it
 * to schedule its task. Each pass over the trackers iterates a new ListUtils snapshot.
 */
package app.ui;

import android.media.MediaPlayer;
import android.widget.VideoView;

import com.google.ads.interactivemedia.v3.impl.JavaScriptMessage$MsgType;
import com.google.ads.interactivemedia.v3.impl.PlayerCallbackImpl;

import java.util.Iterator;

public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoView videoView;
    public final adplayer.MediaInfo mediaInfo;
    public final VideoAdController owner;

    public PreparedListener(VideoAdController videoAdController, VideoView videoView, adplayer.MediaInfo mediaInfo) {
        this.owner = videoAdController;
        this.videoView = videoView;
        this.mediaInfo = mediaInfo;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        VideoAdController videoAdController = this.owner;
        // A controller released before preparation finished gets no start and sends no tracker
        // messages.
        if (videoAdController.released) {
            return;
        }
        Iterator it = app.sync.ListUtils.snapshot(videoAdController.trackers).iterator();
        while (it.hasNext()) {
            ((PlayerCallbackImpl) it.next()).send(JavaScriptMessage$MsgType.loaded, this.mediaInfo, null);
        }
        this.videoView.start();
        // playing is set only after start, and before scheduleTask runs.
        videoAdController.playing = true;
        Iterator it2 = app.sync.ListUtils.snapshot(videoAdController.trackers).iterator();
        while (it2.hasNext()) {
            ((adplayer.TrackerRef) it2.next()).getClass();
        }
        videoAdController.scheduleTask();
    }
}
