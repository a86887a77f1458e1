/* Stand-in for androidx.media3.exoplayer.ExoPlayer: the interface the app holds its players as; Builder makes the stand-in player L.H_2. */
package androidx.media3.exoplayer;

import android.content.Context;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.source.MediaSource;

public interface ExoPlayer extends Player {
    void setAudioAttributes(AudioAttributes audioAttributes, boolean handleAudioFocus);

    void setHandleAudioBecomingNoisy(boolean handleAudioBecomingNoisy);

    void setMediaSource(MediaSource mediaSource);

    final class Builder {
        private final L.r_2 builder;

        public Builder(Context context, DefaultRenderersFactory renderersFactory) {
            builder = new L.r_2(context, renderersFactory);
        }

        public Builder setLoadControl(DefaultLoadControl loadControl) {
            builder.f = new L.o_2(0, loadControl);
            return this;
        }

        public ExoPlayer build() {
            return builder.a();
        }
    }
}
