/*
 * Bound method reference whose a() runs one menu or UI action, chosen by mode, on the receiver
 * held by the Y1.f_2 base. Modes 0 to 2 cast that receiver to AdOverlayController, and modes 3 and
 * up cast it to MainActivity, so the receiver must match the mode. Modes 5, 7 and 8 open a choice
 * list through the activity's tvTools.A. Each passes a title, the labels, the index of the current
 * value, an anchor view, and a handler that receives the same list so the picked index maps back
 * to a value. Every branch returns Unit.
 */
package app.ui;

import app.series.AdStatus;
import app.series.PlaybackSpeed;
import app.series.VideoQualities;

import com.lordavio.tv.MainActivity;
import com.lordavio.tv.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MenuAction extends Y1.f_2 implements X1.a_2 {
    public final int mode;

    /**
     * The first seven arguments go unchanged to the base class; only mode is kept here.
     */
    public MenuAction(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind, int mode) {
        super(arity, receiver, owner, name, signature, flags, kind);
        this.mode = mode;
    }

    @Override
    public final Object a() {
        int mode = this.mode;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Object receiver = getBoundReceiver();
        switch (mode) {
            case 0:
                ((AdOverlayController) receiver).updateLayout();
                return unit;
            case 1:
                ((AdOverlayController) receiver).releaseSplash();
                return unit;
            case 2:
                ((AdOverlayController) receiver).releaseSplash();
                return unit;
            case 3:
                ((MainActivity) receiver).preloadNext();
                return unit;
            case 4:
                ((MainActivity) receiver).refreshPlayPause();
                return unit;
            case 5:
                MainActivity activity = (MainActivity) receiver;
                // The ad display menu opens only when the ad config is fresh (enabled and unexpired); otherwise
                // nothing happens.
                if (activity.getAppContainer().getPinger().isConfigFresh()) {
                    // Only these two statuses are offered, in this order; the labels and the
                    // indexOf lookup use the same list, so menu entry i stands for modes[i].
                    List modes = L1.k_2.A(new AdStatus[]{AdStatus.ENABLED, AdStatus.TODAY_OFF});
                    ClientSettings tools = activity.tvTools;
                    if (tools == null) {
                        // An unset lateinit tvTools throws UninitializedPropertyAccessException
                        // here; the throw null that follows is never reached.
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tvTools");
                        throw null;
                    }
                    String title = LocalizedStrings.getFormattedString(R.string.adDisplay);
                    ArrayList modeLabels = new ArrayList(L1.l_2.F(modes));
                    Iterator modeIterator = modes.iterator();
                    while (modeIterator.hasNext()) {
                        modeLabels.add(MainActivity.getStateLabel((AdStatus) modeIterator.next()));
                    }
                    AccountStore adPreferences = activity.adPreferences;
                    if (adPreferences == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adPreferences");
                        throw null;
                    }
                    // indexOf gives -1 when the stored display mode is neither of the two offered.
                    // OptionSelectedHandler mode 1 receives the same list so it can map the pick
                    // back.
                    tools.A(title, modeLabels, modes.indexOf(adPreferences.resolveDisplayMode()), activity.statusText2, new OptionSelectedHandler(activity, modes, 1));
                }
                return unit;
            case 6:
                ((MainActivity) receiver).autoPlayRecommendation(false);
                return unit;
            case 7:
                MainActivity qualityActivity = (MainActivity) receiver;
                PlayerOverlayView qualityOverlay = qualityActivity.bannerSlot;
                // Without a bannerSlot overlay the quality menu is not opened, and the call still
                // returns Unit.
                if (qualityOverlay != null) {
                    List resolutions = VideoQualities.RESOLUTIONS;
                    ClientSettings qualityTools = qualityActivity.tvTools;
                    if (qualityTools == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tvTools");
                        throw null;
                    }
                    String qualityTitle = LocalizedStrings.getFormattedString(R.string.videoQualitySettings);
                    ArrayList qualityLabels = new ArrayList(L1.l_2.F(resolutions));
                    Iterator qualityIterator = resolutions.iterator();
                    while (qualityIterator.hasNext()) {
                        // Each resolution number becomes a label by appending "P", so a value of
                        // 720 is shown as 720P.
                        qualityLabels.add(((Number) qualityIterator.next()).intValue() + "P");
                    }
                    BookLibrary qualityLibrary = qualityActivity.library;
                    if (qualityLibrary != null) {
                        // The current value is located in the same RESOLUTIONS list that
                        // StepAction (mode 3) receives, and the quality anchor of the overlay
                        // positions the menu.
                        qualityTools.A(qualityTitle, qualityLabels, resolutions.indexOf(qualityLibrary.getPreferredResolution()), qualityOverlay.getQualityAnchor(), new StepAction(qualityActivity, resolutions, qualityOverlay, 3));
                        return unit;
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("library");
                    throw null;
                }
                return unit;
            case 8:
                MainActivity speedActivity = (MainActivity) receiver;
                PlayerOverlayView speedOverlay = speedActivity.bannerSlot;
                if (speedOverlay != null) {
                    List speeds = PlaybackSpeed.speeds;
                    ClientSettings speedTools = speedActivity.tvTools;
                    if (speedTools == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tvTools");
                        throw null;
                    }
                    String speedTitle = LocalizedStrings.getFormattedString(R.string.selectSpeed);
                    ArrayList speedLabels = new ArrayList(L1.l_2.F(speeds));
                    Iterator speedIterator = speeds.iterator();
                    while (speedIterator.hasNext()) {
                        // Labels come from PlaybackSpeed.formatSpeed applied to each speed's float
                        // value.
                        speedLabels.add(PlaybackSpeed.formatSpeed(((Number) speedIterator.next()).floatValue()));
                    }
                    BookLibrary speedLibrary = speedActivity.library;
                    if (speedLibrary != null) {
                        // The speed menu uses OptionSelectedHandler mode 0, while the ad display
                        // menu above uses mode 1 with its own list.
                        speedTools.A(speedTitle, speedLabels, speeds.indexOf(speedLibrary.getPlaybackSpeed()), speedOverlay.getSpeedAnchor(), new OptionSelectedHandler(speedActivity, speeds, 0));
                        return unit;
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("library");
                    throw null;
                }
                return unit;
            default:
                ((MainActivity) receiver).updateRecommendationPreview();
                return unit;
        }
    }
}
