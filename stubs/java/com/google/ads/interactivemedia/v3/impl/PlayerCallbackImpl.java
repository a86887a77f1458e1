/* Stand-in for IMA's PlayerCallbackImpl: the same player callback under its kept name; registeredMedia is the loaded media. */
package com.google.ads.interactivemedia.v3.impl;

import java.util.HashSet;
import java.util.Set;

public final class PlayerCallbackImpl extends Z_2 implements adplayer.TrackerRef {
    public final Set registeredMedia = new HashSet();

    public PlayerCallbackImpl(t_2 manager) {
        super(manager);
    }

    public void send(JavaScriptMessage$MsgType type, adplayer.MediaInfo media, Object data) {
        if (type == JavaScriptMessage$MsgType.loaded) {
            registeredMedia.add(media);
        }
        a(type, media, data);
    }
}
