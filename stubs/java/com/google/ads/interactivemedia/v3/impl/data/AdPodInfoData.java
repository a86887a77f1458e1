/* Stand-in for IMA's AdPodInfo data: the stand-in always answers with a pod of one ad. */
package com.google.ads.interactivemedia.v3.impl.data;

public final class AdPodInfoData {
    private final Integer totalAds;

    public AdPodInfoData(Integer totalAds) {
        this.totalAds = totalAds;
    }

    public Integer totalAds() {
        return totalAds;
    }
}
