/*
 * Keeps one PlaybackAnalytics per player and uses its session record to describe the video that
 * failed. startSession creates and registers the listener on first use and resets the record for a
 * new item; resolveFailureFormat later reads that record, preferring a format taken from the error
 * or the player. The map has weak keys, so an entry goes away once its player is no longer
 * referenced.
 */
package app.ui;

import android.os.SystemClock;

import androidx.media3.exoplayer.ExoPlayer;

import analytics.EventDispatcher;
import app.series.SyncUtils;
import app.series.VideoInfo;
import media.Format;
import media.MediaItemInfo;
import media.Player;
import playback.PlayerMessageException;
import playback.PlayerState;
import kotlin.jvm.internal.Intrinsics;
import text.StringMatchers;
import text.TraceConfig;

import java.util.WeakHashMap;

public abstract class PlaybackSessions {
    public static final WeakHashMap sessions = new WeakHashMap<>();

    public static void startSession(ExoPlayer exoPlayer, String str, boolean z3) {
        Intrinsics.checkNotNullParameter(str, "id");
        WeakHashMap weakHashMap = sessions;
        Object obj = weakHashMap.get(exoPlayer);
        // The listener is added to the dispatcher only when the player has no entry yet, so
        // repeated starts through this method do not register it twice.
        if (obj == null) {
            obj = new PlaybackAnalytics(exoPlayer);
            EventDispatcher eventDispatcher = ((PlayerState) exoPlayer).eventDispatcher;
            eventDispatcher.getClass();
            eventDispatcher.listeners.add(obj);
            weakHashMap.put(exoPlayer, obj);
        }
        HttpResponseCallback httpResponseCallback = ((PlaybackAnalytics) obj).session;
        long jElapsedRealtime = SystemClock.elapsedRealtime();
        // Keep the running session when the same item is resumed
        if (z3 && str.equals((String) httpResponseCallback.requestTag)) {
            return;
        }
        // A new item, or the same item started without resume, resets the id, sets the start time
        // that onFormatChanged compares events against, and clears the recorded format.
        httpResponseCallback.requestTag = str;
        httpResponseCallback.minRevision = jElapsedRealtime;
        httpResponseCallback.target = new VideoInfo();
    }

    public static VideoInfo resolveFailureFormat(ExoPlayer exoPlayer, String str, Throwable th) {
        Intrinsics.checkNotNullParameter(str, "id");
        Intrinsics.checkNotNullParameter(th, "error");
        if (exoPlayer == null) {
            return new VideoInfo();
        }
        // No player, an empty id, or an id other than the player's current item all give an empty
        // VideoInfo.
        if (str.length() == 0) {
            return new VideoInfo();
        }
        MediaItemInfo currentMediaItem = ((Player) exoPlayer).getCurrentMediaItem();
        if (!Intrinsics.areEqual(currentMediaItem != null ? currentMediaItem.mediaId : null, str)) {
            return new VideoInfo();
        }
        PlaybackAnalytics playbackAnalytics = (PlaybackAnalytics) sessions.get(exoPlayer);
        VideoInfo videoInfo = null;
        if (playbackAnalytics != null) {
            HttpResponseCallback session = playbackAnalytics.session;
            if (session != null) {
                // The recorded info is used only when the session belongs to this id; otherwise,
                // or when there is no listener, an empty one is the base.
                if (str.length() > 0 && str.equals((String) session.requestTag)) {
                    videoInfo = (VideoInfo) session.target;
                } else {
                    videoInfo = new VideoInfo();
                }
            }
        }
        if (videoInfo == null) {
            videoInfo = new VideoInfo();
        }
        // Prefer the video format reported by a renderer error
        PlayerMessageException playbackError = th instanceof PlayerMessageException ? (PlayerMessageException) th : null;
        Format format = null;
        if (playbackError != null) {
            // Only an error whose rendererType is 1 and whose format's mime type starts with
            // "video/" supplies the format.
            if (playbackError.rendererType != 1) {
                playbackError = null;
            }
            if (playbackError != null && (format = playbackError.format) != null) {
                String str2 = format.mimeType;
                if (str2 == null || !StringMatchers.startsWith(str2, false, "video/")) {
                    format = null;
                }
            }
        }
        if (format == null) {
            PlayerState playerState = (PlayerState) exoPlayer;
            // Fallback is the player's current format after refreshing its state, used only when
            // the session has already recorded a mime type.
            playerState.refreshState();
            format = playerState.currentFormat;
            if (format != null && videoInfo.mimeType.length() <= 0) {
                format = null;
            }
        }
        if (format == null) {
            return videoInfo;
        }
        TraceConfig traceConfig = VideoInfo.traceConfig;
        // The result is rebuilt from the chosen format but keeps the decoder name from the
        // recorded info.
        return VideoInfo.withDecoderName(SyncUtils.buildSanitizedParamsWithDefaults(null, format.mimeType, format.codecs, format.width, format.height, format.frameRate, 1), videoInfo.decoderName);
    }
}
