/* Stand-in for IMA's AdEvent.AdEventListener under R8's renamed name W0.e_2 (c = onAdEvent). */
package W0;

public interface e_2 {
    void c(com.google.ads.interactivemedia.v3.impl.X_2 event);
}
