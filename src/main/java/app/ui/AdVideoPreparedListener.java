/*
 * Starts an ad video once MediaPlayer has prepared it, but only when the captured session still
 * equals AdManager's current requestId. For a stale session the video is stopped instead, so it
 * never plays. After starting, the same request id and creative go to AdManager.startCountdown,
 * which ties the countdown to that session.
 */
package app.ui;

import android.media.MediaPlayer;
import android.util.Log;
import android.widget.VideoView;

import app.series.AdCreative;

public final class AdVideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final long sessionId;
    public final AdManager host;
    public final VideoView videoView;
    public final AdCreative ad;

    public AdVideoPreparedListener(long sessionId, AdManager host, VideoView videoView, AdCreative ad) {
        this.sessionId = sessionId;
        this.host = host;
        this.videoView = videoView;
        this.ad = ad;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        AdManager owner = this.host;
        long current = owner.requestId;
        long requestId = this.sessionId;
        VideoView videoView = this.videoView;
        if (requestId != current) {
            videoView.stopPlayback();
            return;
        }
        Log.i("LordavioTV", "Ad video prepared");
        videoView.start();
        AdManager.startCountdown(requestId, owner, this.ad);
    }
}
