/* Stand-in for IMA's AdsLoader.AdsLoadedListener: the app's listener that receives the ads manager. */
package W0;

public interface AdsLoadedListener {
    void onAdsManagerLoaded(com.google.ads.interactivemedia.v3.impl.AdsManagerLoadedEvent event);
}
