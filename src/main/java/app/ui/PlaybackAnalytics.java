/*
 * Listens to one player's analytics events and keeps a session record of the video being played:
 * the media id it belongs to, the time it started, and the latest format and decoder name.
 * PlaybackSessions creates one per player and resets the record when an item starts; events are
 * applied only when they belong to the player's current item and timeline.
 */
package app.ui;

import androidx.media3.exoplayer.ExoPlayer;

import analytics.EventBatch;
import analytics.EventListener;
import app.series.SyncUtils;
import app.series.VideoInfo;
import media.Format;
import media.MediaItemInfo;
import media.Player;
import media.Timeline;
import media.Window;
import playback.DecoderInfo;
import playback.PlayerState;
import kotlin.jvm.internal.Intrinsics;
import text.TraceConfig;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class PlaybackAnalytics implements EventListener {
    /**
     * Weak, so this listener does not keep the player alive; once the reference is cleared, every
     * event resolves to an empty id.
     */
    public final WeakReference playerRef;
    public final HttpResponseCallback session;

    public PlaybackAnalytics(ExoPlayer exoPlayer) {
        this.playerRef = new WeakReference<>(exoPlayer);
        HttpResponseCallback httpResponseCallback = new HttpResponseCallback();
        httpResponseCallback.requestTag = "";
        httpResponseCallback.target = new VideoInfo();
        this.session = httpResponseCallback;
    }

    // Media id of the event's window, or "" when it is not the player's current item
    public final String currentMediaId(EventBatch eventBatch) {
        ExoPlayer exoPlayer = (ExoPlayer) this.playerRef.get();
        if (exoPlayer != null) {
            Timeline timeline = eventBatch.timeline;
            // An event counts only if its window index is in range, that window's media id equals
            // the player's current item id, and its timeline equals the player's current one; any
            // mismatch yields "" rather than null.
            if (!timeline.isEmpty()) {
                int windowCount = timeline.getWindowCount();
                int i3 = eventBatch.windowIndex;
                if (i3 < 0 || i3 >= windowCount) {
                    return "";
                }
                Window window = timeline.getWindow(i3, new Window(), 0L);
                String strC = window.mediaItem.mediaId;
                Intrinsics.checkNotNullExpressionValue(strC, "mediaId");
                MediaItemInfo currentMediaItem = ((Player) exoPlayer).getCurrentMediaItem();
                if (!Intrinsics.areEqual(currentMediaItem != null ? currentMediaItem.mediaId : null, strC) || !timeline.equals(((PlayerState) exoPlayer).getCurrentTimeline())) {
                    strC = null;
                }
                return strC == null ? "" : strC;
            }
            return "";
        }
        return "";
    }

    @Override
    public final void onDecoderInitialized(EventBatch eventBatch, String str) {
        Intrinsics.checkNotNullParameter(str, "decoderName");
        this.session.updateTitle(currentMediaId(eventBatch), eventBatch.realtimeMs, str);
    }

    @Override
    public final void onFormatChanged(EventBatch eventBatch, Format format, DecoderInfo decoderInfo) {
        Intrinsics.checkNotNullParameter(format, "format");
        String strCurrentMediaId = currentMediaId(eventBatch);
        long j3 = eventBatch.realtimeMs;
        WeakHashMap weakHashMap = PlaybackSessions.sessions;
        TraceConfig traceConfig = VideoInfo.traceConfig;
        VideoInfo videoInfoBuildSanitizedParamsWithDefaults = SyncUtils.buildSanitizedParamsWithDefaults(null, format.mimeType, format.codecs, format.width, format.height, format.frameRate, 1);
        HttpResponseCallback httpResponseCallback = this.session;
        // A new format is taken only for the session's own item and only from events at or after
        // the session start: with minRevision 5000, an event at 4990 is ignored. The decoder name
        // already recorded is kept.
        if (strCurrentMediaId.length() > 0 && strCurrentMediaId.equals((String) httpResponseCallback.requestTag) && j3 >= httpResponseCallback.minRevision) {
            httpResponseCallback.target = VideoInfo.withDecoderName(videoInfoBuildSanitizedParamsWithDefaults, ((VideoInfo) httpResponseCallback.target).decoderName);
        }
        // A decoder that has been initialized at least once also passes its name to the session
        // through updateTitle.
        if (decoderInfo != null && decoderInfo.initCount != 0) {
            String mediaId = currentMediaId(eventBatch);
            String decoderName = decoderInfo.decoderName;
            Intrinsics.checkNotNullExpressionValue(decoderName, "decoderName");
            httpResponseCallback.updateTitle(mediaId, j3, decoderName);
        }
    }
}
