/*
 * Reacts to ad events for a shared VideoAdController and ignores every event once it is released.
 * Ordinals 0, 6 and 15 stop its VideoView, mark it paused and not playing, report true through its
 * callbacks and call its renderer if prepared. Ordinal 21 chooses between adEvents and adsLoader
 * by the pod's ad count, and other ordinals do nothing.
 */
package app.ui;

import android.widget.VideoView;

public final class AdEventListener implements W0.e_2 {
    public final VideoAdController state;

    public AdEventListener(VideoAdController state) {
        this.state = state;
    }


    @Override
    public final void c(com.google.ads.interactivemedia.v3.impl.X_2 event) {
        VideoAdController state = this.state;
        if (!state.released) {
            int ordinal = event.a.ordinal();
            if (ordinal != 0 && ordinal != 6 && ordinal != 15) {
                if (ordinal == 21) {
                    com.google.ads.interactivemedia.v3.impl.Y_2 destination = event.b;
                    Integer totalAds;
                    int totalCount;
                    // A missing payload or a null totalAds counts as one ad: a pod reporting 3 ads
                    // calls adEvents.a(), while a pod with no count calls adsLoader.a().
                    if (destination != null && (totalAds = destination.a.adPodInfo().totalAds()) != null) {
                        totalCount = totalAds;
                    } else {
                        totalCount = 1;
                    }
                    if(totalCount > 1){
                        state.adEvents.a();
                        return;
                    }
                    state.adsLoader.a();
                    return;
                }
            } else if (!state.paused) {
                // Setting paused first means later events of ordinal 0, 6 or 15 skip this block
                // while the flag stays set.
                state.paused = true;
                state.playing = false;
                VideoView videoView = state.videoView;
                if (videoView != null) {
                    videoView.stopPlayback();
                }
                state.callbacks.b(Boolean.TRUE);
                if (state.prepared) {
                    state.renderer.a();
                }
            }
        }
    }
}
