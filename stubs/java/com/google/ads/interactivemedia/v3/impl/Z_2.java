/*
 * Stand-in for IMA's player callback under R8's renamed name impl.Z_2: the SDK's listener on the app's ad player.
 * a holds the media that has reported "start"; a(type, media, data) passes a player message to the ads manager.
 */
package com.google.ads.interactivemedia.v3.impl;

import java.util.HashSet;

public class Z_2 implements Y0.b_2 {
    public final HashSet a = new HashSet();
    private final t_2 manager;

    public Z_2(t_2 manager) {
        this.manager = manager;
    }

    public void a(JavaScriptMessage$MsgType type, Y0.a_2 media, Object data) {
        manager.onPlayerMessage(type, media, data);
    }
}
