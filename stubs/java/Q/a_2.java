/* Stand-in for media3's API 35 loudness helper under R8's renamed name: a creates a LoudnessCodecController. */
package Q;

import android.media.LoudnessCodecController;

public final class a_2 {
    private a_2() {
    }

    public static LoudnessCodecController a(int audioSessionId, k_2 listener) {
        return LoudnessCodecController.create(audioSessionId, Runnable::run, listener);
    }
}
