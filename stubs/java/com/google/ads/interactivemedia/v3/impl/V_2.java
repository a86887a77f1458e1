/* Stand-in for IMA's AdDisplayContainer under R8's renamed name impl.V_2: a is the ad container, b the app's ad player. */
package com.google.ads.interactivemedia.v3.impl;

import android.view.ViewGroup;

public final class V_2 {
    public final ViewGroup a;
    public final Y0.VideoAdPlayer b;

    public V_2(ViewGroup container, Y0.VideoAdPlayer player) {
        this.a = container;
        this.b = player;
    }
}
