/* Stand-in for IMA's ad data behind an Ad (Y_2.a): pod, skippability and skip offset in seconds. */
package com.google.ads.interactivemedia.v3.impl.data;

public final class AdData {
    private final AdPodInfoData podInfo;
    private final Boolean skippable;
    private final Double skipTimeOffset;

    public AdData(AdPodInfoData podInfo, Boolean skippable, Double skipTimeOffset) {
        this.podInfo = podInfo;
        this.skippable = skippable;
        this.skipTimeOffset = skipTimeOffset;
    }

    public AdPodInfoData adPodInfo() {
        return podInfo;
    }

    public Boolean skippable() {
        return skippable;
    }

    /** Null when the ad cannot be skipped. */
    public Double skipTimeOffset() {
        return skipTimeOffset;
    }
}
