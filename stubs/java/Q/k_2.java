/* Stand-in for media3's loudness update listener under R8's renamed name: keeps the codec's own parameters. */
package Q;

import android.media.LoudnessCodecController;
import android.media.MediaCodec;
import android.os.Bundle;

public final class k_2 implements LoudnessCodecController.OnLoudnessCodecUpdateListener {
    public k_2(Object owner) {
    }

    @Override
    public Bundle onLoudnessCodecUpdate(MediaCodec codec, Bundle parameters) {
        return parameters;
    }
}
