/* Stand-in for IMA's Ad under R8's renamed name impl.Y_2: a holds the ad's data. */
package com.google.ads.interactivemedia.v3.impl;

import com.google.ads.interactivemedia.v3.impl.data.AdData;

public final class Y_2 {
    public final AdData a;

    public Y_2(AdData data) {
        this.a = data;
    }
}
