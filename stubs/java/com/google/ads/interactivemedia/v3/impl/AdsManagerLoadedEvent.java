/* Stand-in for IMA's AdsManagerLoadedEvent: what the app's loaded listener receives; the callers never name it. */
package com.google.ads.interactivemedia.v3.impl;

public final class AdsManagerLoadedEvent {
    private final h_2 manager;

    public AdsManagerLoadedEvent(h_2 manager) {
        this.manager = manager;
    }

    public h_2 getAdsManager() {
        return manager;
    }
}
