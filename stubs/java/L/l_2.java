/* Stand-in for androidx.media3.exoplayer.DefaultRenderersFactory under R8's renamed name: c is enableDecoderFallback. */
package L;

import android.content.Context;

public class l_2 {
    public boolean c;

    public l_2(Context context) {
    }
}
