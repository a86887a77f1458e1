/* Stand-in for IMA's ImaSdkFactory under R8's renamed name W0.n_2: e is the shared instance the caller creates lazily. */
package W0;

import android.content.Context;

import com.google.ads.interactivemedia.v3.impl.V_2;
import com.google.ads.interactivemedia.v3.impl.g_2;
import com.google.ads.interactivemedia.v3.impl.y_2;

public final class n_2 {
    public static n_2 e;

    public int a;

    public g_2 createAdsLoader(Context context, y_2 settings, V_2 container) {
        return new g_2(context, settings, container);
    }
}
