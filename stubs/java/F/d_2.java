/* Stand-in for R8-merged static helpers under F: p is AudioManagerCompat's getAudioManager, q androidx.webkit's WebViewFeature.isFeatureSupported. */
package F;

import android.content.Context;
import android.media.AudioManager;

public final class d_2 {
    private d_2() {
    }

    public static AudioManager p(Context context) {
        return (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    /** No WebView support-library provider is installed on this host, so no support-library feature is offered. */
    public static boolean q(String feature) {
        return false;
    }
}
