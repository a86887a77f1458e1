/*
 * Handles either a choice from a playback menu or a finished series-detail load, depending on
 * which constructor set mode. Mode 0 treats the argument as an index into a list of resolutions,
 * mode 1 as an index into a list of speeds, and mode 2 as a loaded SeriesDetail. In each mode,
 * enabled decides whether the change reaches the running player or the activity's detail view. In
 * modes 0 and 1 a label TextView is rewritten unless its tag is "playback-settings", and every
 * branch returns kotlin.Unit.
 */
package app.ui;

import android.widget.TextView;

import androidx.media3.exoplayer.ExoPlayer;

import app.series.PlaybackSpeed;
import app.series.RecommendationVideo;
import app.series.SeriesDetail;
import com.lordavio.tv.MainActivity;
import com.lordavio.tv.R;

import java.util.List;

public final class PlaybackOptionHandler implements X1.l_2 {
    public final int mode;
    public final MainActivity activity;
    public final Object source;
    public final Object view;
    public final boolean enabled;

    /**
     * Mode 2 stores the overlay in source and the recommendation in view.
     */
    public PlaybackOptionHandler(MainActivity mainActivity, PlayerOverlayView playerOverlayView, RecommendationVideo recommendationVideo, boolean z) {
        this.mode = 2;
        this.activity = mainActivity;
        this.source = playerOverlayView;
        this.view = recommendationVideo;
        this.enabled = z;
    }

    /**
     * The mode 1 (speeds) and mode 0 (resolutions) constructors differ only in parameter order,
     * and overload resolution picks the mode.
     */
    public PlaybackOptionHandler(MainActivity mainActivity, List list, boolean z, TextView textView) {
        this.mode = 1;
        this.activity = mainActivity;
        this.source = list;
        this.enabled = z;
        this.view = textView;
    }

    public PlaybackOptionHandler(List list, MainActivity mainActivity, TextView textView, boolean z) {
        this.mode = 0;
        this.source = list;
        this.activity = mainActivity;
        this.view = textView;
        this.enabled = z;
    }

    @Override
    public final Object b(Object p02) {
        int mode = this.mode;
        MainActivity activity = this.activity;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        boolean enabled = this.enabled;
        Object view = this.view;
        Object source = this.source;
        switch (mode) {
            case 0: {
                List list = (List) source;
                TextView textView = (TextView) view;
                int index = (Integer) p02;
                int requestCode = MainActivity.REQUEST_CODE;
                // list.get throws IndexOutOfBoundsException for an index outside the list; the
                // element is read as a Number and narrowed to int.
                int resolution = ((Number) list.get(index)).intValue();
                BookLibrary library = activity.library;
                if (library == null) {
                    // activity.library must be set before b runs; otherwise Kotlin's
                    // uninitialised-property exception is thrown here and at each later read.
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("library");
                    throw null;
                }
                // The comparison must run before the new resolution is stored; after
                // setPreferredResolution it would always match and playback would never restart.
                int changed = library.getPreferredResolution() != resolution ? 1 : 0;
                BookLibrary library2 = activity.library;
                if (library2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("library");
                    throw null;
                }
                library2.setPreferredResolution(resolution);
                if (!kotlin.jvm.internal.Intrinsics.areEqual(textView.getTag(), "playback-settings")) {
                    // For 720 the label reads the current or default prefix followed by 720P.
                    textView.setText((enabled ? LocalizedStrings.get(R.string.quality_current_prefix) : LocalizedStrings.get(R.string.quality_default_prefix)) + resolution + "P");
                }
                // Playback restarts at the current episode index and position only for a live
                // change to a different resolution; the play state comes from the player's F() or,
                // when there is no player, from savedPlayState.
                if (enabled && changed != 0) {
                    int episodeIndex = activity.currentEpisodeIndex;
                    long positionMs = activity.currentPositionMs();
                    ExoPlayer player = activity.player;
                    MainActivity.startPlayback(activity, episodeIndex, positionMs, player != null ? ((L.H_2) player).F() : activity.savedPlayState, null, 88);
                }
                return unit;
            }
            case 1: {
                List list = (List) source;
                TextView textView = (TextView) view;
                int index = (Integer) p02;
                BookLibrary library = activity.library;
                if (library == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("library");
                    throw null;
                }
                // The speed is stored first, and the live player and the label then read it back
                // from the library, so both show the stored value.
                library.setPlaybackSpeed(((Number) list.get(index)).floatValue());
                if (enabled) {
                    ExoPlayer player = activity.player;
                    if (player != null) {
                        BookLibrary library2 = activity.library;
                        if (library2 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("library");
                            throw null;
                        }
                        float speed = library2.getPlaybackSpeed();
                        L.H_2 exoPlayer = (L.H_2) player;
                        // The new E.N_2 takes the stored speed and keeps field b of the player's
                        // current G() value.
                        E.N_2 parameters = exoPlayer.G();
                        exoPlayer.Z(new E.N_2(speed, parameters.b));
                    }
                }
                if (!kotlin.jvm.internal.Intrinsics.areEqual(textView.getTag(), "playback-settings")) {
                    String prefix = enabled ? LocalizedStrings.get(R.string.speed_current_prefix) : LocalizedStrings.get(R.string.speed_default_prefix);
                    List speeds = PlaybackSpeed.speeds;
                    BookLibrary library3 = activity.library;
                    if (library3 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("library");
                        throw null;
                    }
                    textView.setText(prefix + PlaybackSpeed.formatSpeed(library3.getPlaybackSpeed()));
                }
                // onSpeedChanged runs only for a live change, after the label update.
                if (enabled) {
                    activity.onSpeedChanged();
                }
                return unit;
            }
            default: {
                PlayerOverlayView overlayView = (PlayerOverlayView) source;
                RecommendationVideo recommendation = (RecommendationVideo) view;
                SeriesDetail result = (SeriesDetail) p02;
                int requestCode = MainActivity.REQUEST_CODE;
                // A null result throws from the Kotlin check before loadingNext is touched.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "result");
                // loadingNext is cleared for every result, even one discarded by the check below;
                // that check compares both the overlay and the recommendation by reference
                // identity.
                activity.loadingNext = false;
                // Applied only if the overlay and recommendation are still current.
                if (activity.overlayView == overlayView && activity.accountLookup.current() == recommendation) {
                    // The copy takes the recommendation's video content type and platform in place
                    // of those in result.
                    activity.seriesDetail = SeriesDetail.copy(result, recommendation.contentType, recommendation.videoPlatform);
                    // enabled is passed on unchanged to applySeriesDetail.
                    activity.applySeriesDetail(enabled);
                }
                return unit;
            }
        }
    }
}
