/*
 * Stand-in for IMA's AdsManager under R8's renamed name impl.t_2, for a session of one linear ad. l is the current
 * ad. init() hands the media to the app's player and reports LOADED; g(start) plays, g(skip) skips; the player's
 * messages become STARTED, AD_PROGRESS, COMPLETED and ALL_ADS_COMPLETED events.
 */
package com.google.ads.interactivemedia.v3.impl;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class t_2 {
    public Y_2 l;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<W0.e_2> listeners = new CopyOnWriteArrayList<>();
    private final Y0.VideoAdPlayer player;
    private final adplayer.MediaInfo media;
    private final Y_2 ad;
    private final PlayerCallbackImpl callback;
    private boolean initialized;
    private boolean playing;
    private boolean started;
    private boolean finished;
    private boolean destroyed;

    protected t_2(Y0.VideoAdPlayer player, adplayer.MediaInfo media, Y_2 ad) {
        this.player = player;
        this.media = media;
        this.ad = ad;
        this.callback = new PlayerCallbackImpl(this);
    }

    public void addAdEventListener(W0.e_2 listener) {
        listeners.add(listener);
    }

    /** Hands the ad's media to the player and reports LOADED on the main thread, as the SDK does. */
    public void init() {
        if (initialized || destroyed) {
            return;
        }
        initialized = true;
        l = ad;
        player.addCallback(callback);
        player.loadAd(media);
        handler.post(() -> fire(X_2.Type.LOADED, ad));
    }

    /** A command from the app: start plays the loaded ad, skip ends it when it is skippable. */
    public void g(JavaScriptMessage$MsgType command) {
        if (destroyed || finished || !initialized) {
            return;
        }
        if (command == JavaScriptMessage$MsgType.start) {
            if (!playing) {
                playing = true;
                player.playAd(media);
            }
        } else if (command == JavaScriptMessage$MsgType.skip) {
            Boolean skippable = ad.a.skippable();
            if (skippable != null && skippable) {
                finished = true;
                player.stopAd(media);
                fire(X_2.Type.SKIPPED, ad);
                fire(X_2.Type.ALL_ADS_COMPLETED, null);
            }
        }
    }

    /** Destroys the session: the player callback is removed and no further events are sent. */
    public void i() {
        if (destroyed) {
            return;
        }
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
        player.removeCallback(callback);
        listeners.clear();
        l = null;
    }

    void onPlayerMessage(JavaScriptMessage$MsgType type, Y0.a_2 from, Object data) {
        if (destroyed || finished || from != media) {
            return;
        }
        switch (type) {
            case start:
                if (!started) {
                    started = true;
                    fire(X_2.Type.STARTED, ad);
                }
                break;
            case timeupdate:
                fire(X_2.Type.AD_PROGRESS, ad);
                break;
            case end:
                finished = true;
                fire(X_2.Type.COMPLETED, ad);
                fire(X_2.Type.ALL_ADS_COMPLETED, null);
                break;
            case error:
                // The app's player reports its own failure; the session just ends.
                finished = true;
                break;
            default:
                break;
        }
    }

    private void fire(X_2.Type type, Y_2 about) {
        if (destroyed) {
            return;
        }
        X_2 event = new X_2(type, about);
        for (W0.e_2 listener : listeners) {
            listener.c(event);
        }
    }
}
