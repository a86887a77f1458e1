package app.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.VideoView;

import com.google.ads.interactivemedia.v3.impl.JavaScriptMessage$MsgType;

/**
 * Dialog key handling for ads. Mode 0 targets an AdOverlayController, and any other mode an
 * AdManager.
 */
public final class AdKeyListener implements DialogInterface.OnKeyListener {
    public final int mode;
    public final Object target;
    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        boolean z = true;
        switch (this.mode) {
            case 0:
                AdOverlayController adOverlayController = (AdOverlayController) target;
                boolean z2;
                // Volume up, down and mute return false so the system still changes volume. Every
                // other key is swallowed.
                if (L1.k_2.A(new Integer[]{24, 25, 164}).contains(Integer.valueOf(i))) {
                    z2 = false;
                } else {
                    // BACK, DPAD_CENTER, ENTER and NUMPAD_ENTER release the splash on key-up only.
                    if (L1.k_2.A(new Integer[]{4, 23, 66, 160}).contains(Integer.valueOf(i)) && keyEvent.getAction() == 1) {
                        adOverlayController.releaseSplash();
                    }
                    z2 = true;
                }
                return z2;
            default:
                AdManager interstitialAdController = (AdManager) target;
                switch (i) {
                    case 4:
                        // BACK ends the ad as a finished one (the next episode goes on), then
                        // notifies sessionListener, on key-up. Key-down is consumed with no effect.
                        if (keyEvent.getAction() == 1) {
                            interstitialAdController.completeAd(true);
                            interstitialAdController.sessionListener.a();
                            break;
                        }
                        break;
                    case 20:
                        if (keyEvent.getAction() == 0 && keyEvent.getRepeatCount() == 0) {
                            VideoAdController videoAdController = interstitialAdController.imaRequest;
                            if (videoAdController != null) {
                                if (!videoAdController.released) {
                                    // A paused ad hands DOWN to the renderer instead of attempting
                                    // a skip.
                                    if (videoAdController.paused) {
                                        videoAdController.renderer.a();
                                    } else {
                                        com.google.ads.interactivemedia.v3.impl.t_2 session = videoAdController.adSession;
                                        com.google.ads.interactivemedia.v3.impl.Y_2 current = session != null ? session.l : null;
                                        boolean z3 = false;
                                        if (current != null) {
                                            Boolean skippable = current.a.skippable();
                                            // A skip is sent only when the ad reports skippable,
                                            // has a non-negative skip offset, and playback has
                                            // reached it. For example, an offset of 5.0 needs at
                                            // least 5000 ms. A missing offset reads as -1 and
                                            // blocks the skip.
                                            if (skippable == null ? false : skippable.booleanValue()) {
                                                z3 = true;
                                            }
                                        }
                                        if (z3) {
                                            Double skipTimeOffset = current.a.skipTimeOffset();
                                            if ((skipTimeOffset != null ? skipTimeOffset.doubleValue() : -1.0d) >= 0.0d) {
                                                VideoView videoView = videoAdController.videoView;
                                                // getCurrentPosition is in milliseconds and
                                                // skipTimeOffset in seconds, hence the division by
                                                // 1000. A missing VideoView counts as 0.
                                                double currentPosition = (videoView != null ? (double) videoView.getCurrentPosition() : 0.0d) / 1000.0d;
                                                Double skipTimeOffset2 = current.a.skipTimeOffset();
                                                if (currentPosition >= (skipTimeOffset2 != null ? skipTimeOffset2.doubleValue() : -1.0d)) {
                                                    videoAdController.prepared = true;
                                                    com.google.ads.interactivemedia.v3.impl.t_2 session2 = videoAdController.adSession;
                                                    if (session2 != null) {
                                                        session2.g(JavaScriptMessage$MsgType.skip);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            } else if (interstitialAdController.countdownFinished) {
                                // Without a video controller, DOWN completes the ad only once the
                                // countdown has finished.
                                interstitialAdController.completeAd(true);
                            }
                        }
                        break;
                    default:
                        // Volume keys return false so the system handles them. All other unlisted
                        // keys are consumed.
                        if (!(i == 164 || i == 24 || i == 25)) {
                            z = false;
                        }
                        return !z;
                }
                return true;
        }
    }

    public AdKeyListener(int mode, Object obj) {
        this.mode = mode;
        this.target = obj;
    }
}
