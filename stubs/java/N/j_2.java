/* Stand-in for androidx.media3.exoplayer.audio.AudioRendererEventListener.EventDispatcher under R8's renamed names: a the handler, b the listener. */
package N;

import android.os.Handler;

public final class j_2 {
    public Handler a;
    public L.E_2 b;
}
