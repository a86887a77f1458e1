/* Stand-in for IMA's AdsManagerImpl under R8's renamed name impl.h_2: the ads manager the loader hands the app. */
package com.google.ads.interactivemedia.v3.impl;

public final class h_2 extends t_2 {
    public h_2(Y0.VideoAdPlayer player, adplayer.MediaInfo media, Y_2 ad) {
        super(player, media, ad);
    }
}
