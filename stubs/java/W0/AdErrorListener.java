/* Stand-in for IMA's AdErrorEvent.AdErrorListener: the app's listener for a failed ads request. */
package W0;

public interface AdErrorListener {
    void onAdError(com.google.ads.interactivemedia.v3.impl.W_2 event);
}
