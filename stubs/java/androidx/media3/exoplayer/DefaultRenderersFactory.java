/* Stand-in for androidx.media3.exoplayer.DefaultRenderersFactory: holds the decoder-fallback switch (the stand-in player decodes nothing). */
package androidx.media3.exoplayer;

import android.content.Context;

public final class DefaultRenderersFactory extends L.l_2 {
    public DefaultRenderersFactory(Context context) {
        super(context);
    }

    public DefaultRenderersFactory setEnableDecoderFallback(boolean enableDecoderFallback) {
        c = enableDecoderFallback;
        return this;
    }
}
