package app.player;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import app.ui.CompletionListener;
import app.ui.PreparedListener;
import app.ui.VideoAdController;
import app.ui.VideoErrorListener;

/**
 * The app's own player for IMA ads (kind 4 is VideoAdController's): the SDK hands it the ad's
 * media and its callbacks, and it plays the media in a VideoView inside the controller's
 * container. Playback state lives on the controller, which reads it back through controller.
 */
public final class AdPlayerBridge implements Y0.VideoAdPlayer {
    public final int kind;
    public final Object controller;

    public AdPlayerBridge(int kind, Object controller) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final void addCallback(Y0.b_2 callback) {
        ((VideoAdController) this.controller).trackers.add(callback);
    }

    @Override
    public final void removeCallback(Y0.b_2 callback) {
        ((VideoAdController) this.controller).trackers.remove(callback);
    }

    /** Only remembers the media: the view is built in playAd, since the prepared listener starts playback at once. */
    @Override
    public final void loadAd(Y0.a_2 media) {
        ((VideoAdController) this.controller).currentAd = media;
    }

    @Override
    public final void playAd(Y0.a_2 media) {
        VideoAdController owner = (VideoAdController) this.controller;
        if (owner.released) {
            return;
        }
        owner.currentAd = media;
        VideoView old = owner.videoView;
        if (old != null) {
            old.stopPlayback();
            owner.container.removeView(old);
        }
        adplayer.MediaInfo info = (adplayer.MediaInfo) media;
        VideoView view = new VideoView(owner.activity);
        owner.videoView = view;
        // 17 is Gravity.CENTER: the video keeps its aspect inside the full-screen container.
        owner.container.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 17));
        view.setOnPreparedListener(new PreparedListener(owner, view, info));
        view.setOnCompletionListener(new CompletionListener(owner, info));
        view.setOnErrorListener(new VideoErrorListener(owner, media));
        view.setVideoPath(media.getUrl());
    }

    @Override
    public final void stopAd(Y0.a_2 media) {
        VideoAdController owner = (VideoAdController) this.controller;
        owner.playing = false;
        VideoView view = owner.videoView;
        if (view != null) {
            view.stopPlayback();
        }
    }

    @Override
    public final void release() {
        VideoAdController owner = (VideoAdController) this.controller;
        owner.playing = false;
        VideoView view = owner.videoView;
        if (view != null) {
            view.stopPlayback();
            owner.container.removeView(view);
        }
        owner.videoView = null;
    }
}
