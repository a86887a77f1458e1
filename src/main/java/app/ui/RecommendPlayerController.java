/*
 * Drives one ExoPlayer that previews a recommended video inside an overlay view. The
 * eleven-argument startPlayback resets state through stop, takes a new revision ticket and shows a
 * loading panel. It then either binds a handed-over session at once or posts a PrepareRunnable 70
 * ms later. The eight-argument startPlayback does the binding: it picks a handed-over, retained or
 * new player and prepares a progressive source. seekTo and setPlaybackEnabled steer the bound
 * player through the shared session and flags, while stop cancels all pending work and either
 * keeps the player for reuse on the same view or releases it.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;

import app.series.CancelableScope;
import app.series.ResultHandle;
import app.series.ApiClient2;
import app.series.Ticket;
import app.series.PlaybackSpeed;
import app.series.StatusFlags;
import app.series.RecommendationVideo;
import app.widget.BindCallback;

import com.lordavio.tv.MainActivity;
import com.lordavio.tv.R;

import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;

import kotlin.ranges.RangesKt;

public final class RecommendPlayerController {
    public final MainActivity activity;
    public final ApiClient2 repository;
    public final X1.l_2 bridge;
    public final PlaybackTracker tracker;
    /**
     * Main-thread handler that runs the delayed prepare task; stop removes that task from it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Single worker thread. stop cancels loadFuture and purges cancelled work from the queue.
     */
    public final ExecutorService executor = Executors.newFixedThreadPool(1);
    /**
     * Holds the revision counter that start and stop both raise, plus the current ticket and the
     * request tag.
     */
    public final HttpResponseCallback requestState = new HttpResponseCallback();
    /**
     * visible and enabled together gate playWhenReady.
     */
    public final StatusFlags flags = new StatusFlags();
    public Future loadFuture;
    public PrepareRunnable delayedTask;
    public CancelableScope cancelToken;
    /**
     * Player, source, view and video id of the bound playback. It is null before binding and after
     * stop.
     */
    public MediaState session;
    public PlayerOverlayView overlay;
    public PlaybackListener listener;
    public long positionMs;
    public boolean finished;
    public boolean failed;
    /**
     * Speed applied to each newly bound player; startPlayback sets it through
     * PlaybackSpeed.coerceSpeed.
     */
    public float speed = 1.0f;
    /**
     * Source waiting to be bound. stop closes it, and the binding step clears the field once it
     * takes the source over.
     */
    public ResultHandle source;
    public String seriesId;
    /**
     * Player kept by stop(true), together with the view it was shown on. It is reused only on that
     * same view.
     */
    public ExoPlayer reusablePlayer;
    public PlayerOverlayView reusableView;

    public RecommendPlayerController(MainActivity activity, ApiClient2 repository, X1.l_2 bridge, PlaybackTracker tracker) {
        this.activity = activity;
        this.repository = repository;
        this.bridge = bridge;
        this.tracker = tracker;
        // Playback starts out enabled until a start call sets otherwise.
        flags.enabled = true;
    }

    public static final void startPlayback(RecommendPlayerController controller, RecommendationVideo video, ResultHandle source, MediaState handover, Ticket ticket, PlayerOverlayView target, long positionMs, int index) {
        try {
            ErrorReporter.stage("bind");
            controller.source = null;
            // The retained player is only reused when it was left on the same view.
            ExoPlayer reused = controller.reusablePlayer;
            if (reused == null || controller.reusableView != target) {
                reused = null;
            }
            // A retained player that cannot be reused is released here, so it is not left
            // alongside a new one.
            if (reused == null) {
                controller.releaseReusablePlayer();
            }
            ExoPlayer player;
            // A handover's player comes first. Otherwise the retained player is reused, and a new
            // player is built only when neither exists.
            if (handover == null || (player = handover.player) == null) {
                if (reused == null) {
                    DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(controller.activity).setEnableDecoderFallback(true);
                    // Buffering is at least 5 s and at most 15 s. Playback starts once 800 ms is
                    // buffered, or 1500 ms after a rebuffer, with an 8 MiB byte target.
                    player = new ExoPlayer.Builder(controller.activity, renderersFactory)
                            .setLoadControl(new DefaultLoadControl.Builder()
                                    .setBufferDurationsMs(5000, 15000, 800, 1500)
                                    .setTargetBufferBytes(8388608)
                                    .build())
                            .build();
                } else {
                    player = reused;
                }
            }
            // The retained slot is cleared here, because the chosen player now belongs to the new
            // session.
            controller.reusablePlayer = null;
            controller.reusableView = null;
            Log.i("LordavioTV", "推荐播放器：".concat(handover != null ? "移交" : reused != null ? "复用" : "创建"));
            String seriesId = video.seriesId;
            controller.session = new MediaState(player, source, video.toSeriesGroup(), seriesId, target);
            // The boolean tells the session tracker whether this binding is a handover.
            PlaybackSessions.startSession(player, seriesId, handover != null);
            target.setQuality(source.info.quality);
            // Passing true lets the player manage audio focus. The noisy setting pauses playback
            // when audio output becomes noisy, such as when headphones are unplugged.
            player.setAudioAttributes(new AudioAttributes.Builder().setContentType(C.AUDIO_CONTENT_TYPE_MOVIE).build(), true);
            player.setHandleAudioBecomingNoisy(true);
            // Applies the controller's speed while keeping the player's current pitch.
            player.setPlaybackParameters(new PlaybackParameters(controller.speed, player.getPlaybackParameters().pitch));
            // The listener is stored so that stop can remove it from the player.
            PlaybackListener eventListener = new PlaybackListener(controller, ticket, target, player, index, video, positionMs);
            controller.listener = eventListener;
            player.addListener(eventListener);
            if (target.getVideo().getPlayer() != player) {
                target.getVideo().setPlayer(player);
            }
            // Only a fresh binding builds a source, which reads through the pending source. The
            // item uses the series id as its media id, which buildReport later compares against.
            if (handover == null) {
                ProgressiveMediaSource.Factory factory = new ProgressiveMediaSource.Factory(new MediaSourceProvider(source, 1));
                MediaItem item = new MediaItem.Builder()
                        .setMediaId(seriesId)
                        .setUri("hongguotv://recommendation/".concat(seriesId))
                        .setMimeType("video/mp4")
                        .build();
                MediaSource mediaSource = factory.createMediaSource(item);
                ErrorReporter.stage("source_set");
                player.setMediaSource(mediaSource);
                // Seeking before prepare makes loading begin at the resume position.
                player.seekTo(positionMs);
                ErrorReporter.stage("prepare");
                player.prepare();
            } else {
                // A handover keeps its already prepared player and its position, so nothing is
                // reloaded; only the info panel's pending hide is cancelled.
                target.infoPanel.cancelHide();
                Log.i("LordavioTV", "正剧返回推荐保留播放器与Surface positionMs=" + player.getCurrentPosition());
            }
            // Auto-play needs the view visible, playback enabled and the video not already
            // finished.
            player.setPlayWhenReady(controller.flags.visible && controller.flags.enabled && !controller.finished);
        } catch (Exception e) {
            // The report is built before stop clears the session. With stage "prepare" it uses the
            // position passed in and a zero duration.
            String report = buildReport(controller, index, video, positionMs, e, "prepare", source);
            // stop(false) releases the player instead of keeping it for reuse. The failed flag
            // stays set until the next start clears it.
            controller.stop(false);
            source.close();
            controller.failed = true;
            Log.w("LordavioTV", "推荐播放器绑定失败：".concat(e.getClass().getSimpleName()));
            String message = LocalizedStrings.getFormattedString(R.string.playback_failed);
            String detail = report != null ? "\n".concat(LocalizedStrings.getFormattedString(R.string.playback_report, report)) : null;
            target.showInfo(message.concat(detail == null ? "" : detail), false);
        }
    }

    // Bits 0x40, 0x80 and 0x100 of defaults fall back to enabled, no source and no handover.
    public static void startPlayback(RecommendPlayerController controller, RecommendationVideo video, PlayerOverlayView target, long positionMs, int index, float speed, boolean finished, boolean enabled, ResultHandle source, MediaState handover, int defaults) {
        boolean autoPlay = (defaults & 0x40) != 0 ? true : enabled;
        ResultHandle pendingSource = (defaults & 0x80) != 0 ? null : source;
        MediaState session = (defaults & 0x100) != 0 ? null : handover;
        String seriesId = video.seriesId;
        // The old player is kept for reuse only when no handover arrives, because a handover
        // brings its own player.
        controller.stop(session == null);
        // The new source is stored after stop, since stop closes whatever source was pending.
        controller.source = pendingSource;
        controller.flags.enabled = autoPlay;
        controller.seriesId = seriesId;
        controller.overlay = target;
        controller.positionMs = positionMs;
        controller.finished = finished;
        controller.failed = false;
        target.setSpeed(controller.speed = PlaybackSpeed.coerceSpeed(speed));
        // The overlay controls for position, seek, seek-to and toggle are rewired to this
        // controller.
        target.getControls().setPosition(new PlayerCallback(5, controller));
        target.getControls().setSeek(new BindCallback(4, controller));
        target.getControls().setSeekTo(new ActionCallback(1, controller, RecommendPlayerController.class, "seekTo", "seekTo(J)V", 0, 0, 9));
        target.getControls().setToggle(new ActionTask(15, controller, target));
        HttpResponseCallback requestState = controller.requestState;
        // Each start raises the revision and stamps the ticket with it. stop raises the revision
        // again and clears the target, so a stopped start's ticket no longer equals the counter.
        Ticket ticket = new Ticket(requestState.minRevision += 1L, seriesId);
        requestState.target = ticket;
        target.overlayShown = false;
        boolean overlayVisible;
        // The loading panel gets the overlay's showControls value for both trailing flags.
        target.infoPanel.show(LocalizedStrings.getFormattedString(R.string.recommend_loading_title), LocalizedStrings.getFormattedString(R.string.recommend_loading_message), true, overlayVisible = target.showControls, overlayVisible);
        // A handover binds synchronously, using the session's own source.
        if (session != null) {
            startPlayback(controller, video, session.remote, session, ticket, target, positionMs, index);
            return;
        }
        // Otherwise binding waits 70 ms on the main handler. The task is kept in delayedTask so
        // that a stop before then can remove it.
        PrepareRunnable task = controller.delayedTask = new PrepareRunnable(controller, pendingSource, ticket, index, video, session, target, positionMs);
        controller.handler.postDelayed(task, 70L);
    }

    /**
     * Live position and duration come from the player only when the stage is "play" and both the
     * session's video id and the current media item id equal this video's series id. Otherwise the
     * position passed in and a zero duration are used.
     */
    public static final String buildReport(RecommendPlayerController controller, int index, RecommendationVideo video, long positionMs, Throwable error, String stage, ResultHandle source) {
        String seriesId = video.seriesId;
        MediaState session = controller.session;
        ExoPlayer player = null;
        if (session != null && Objects.equals(session.videoId, seriesId)) {
            ExoPlayer candidate = session.player;
            if (candidate != null && stage.equals("play")) {
                MediaItem item = candidate.getCurrentMediaItem();
                if (Objects.equals(item != null ? item.mediaId : null, seriesId)) {
                    player = candidate;
                }
            }
        }
        String quality = source != null ? source.info.quality : null;
        String providerKey = String.valueOf(video.videoPlatform);
        String videoSeriesId = video.seriesId;
        String episodeId = video.currentEpisodeId();
        // The episode number is 1-based: with episodeIds [a, b, c] and current episode b it is 2.
        // An unknown or null episode id gives 0.
        int episodeNumber = episodeId != null ? video.episodeIds.indexOf(episodeId) + 1 : 0;
        long position = player != null ? player.getCurrentPosition() : positionMs;
        long duration = player != null ? player.getDuration() : 0L;
        return ErrorReporter.buildReport(error, "recommendation", stage, quality == null ? "" : quality, index, providerKey, videoSeriesId, episodeNumber, position, duration, PlaybackSessions.resolveFailureFormat(player, seriesId, error));
    }

    /**
     * True when the finished flag is set or when the player reports state 4, Player.STATE_ENDED.
     */
    public final boolean isFinished() {
        if (!this.finished) {
            MediaState session = this.session;
            if (session != null) {
                ExoPlayer player = session.player;
                if (player != null && player.getPlaybackState() == 4) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Only a player that is playing and visible is checked. With duration 60000, position 57000
     * and speed 1.5, the remaining 3000 ms takes 2000 ms to play, which is under 5000. The result
     * is then true once the buffered position reaches 59750, that is, position plus remaining
     * minus 250. The rate checks reject NaN, infinite, zero and negative speeds before the
     * division.
     */
    public final boolean isBufferedToEnd() {
        MediaState session = this.session;
        if (session != null) {
            ExoPlayer player = session.player;
            if (player != null && player.isPlaying() && this.flags.visible) {
                long position = player.getCurrentPosition();
                long duration = player.getDuration();
                long buffered = player.getBufferedPosition();
                float rate = player.getPlaybackParameters().speed;
                long remaining;
                // Less than five seconds left at the current speed and buffered up to the end.
                if (duration > 0L && position >= 0L && position < duration && Math.abs(rate) <= Float.MAX_VALUE && !(rate <= 0.0F)
                        && (remaining = duration - position) / rate <= 5000.0F && buffered - position >= remaining - 250) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Clears the retained slot first. It then detaches the player from its view only if that view
     * still shows it, and releases the player; a throwable from release is caught and not
     * propagated.
     */
    public final void releaseReusablePlayer() {
        ExoPlayer player = this.reusablePlayer;
        PlayerOverlayView reusedView = this.reusableView;
        this.reusablePlayer = null;
        this.reusableView = null;
        if (player != null) {
            Player shown = (reusedView != null && reusedView.getVideo() != null) ? reusedView.getVideo().getPlayer() : null;
            if (shown == player) {
                reusedView.getVideo().setPlayer(null);
            }
            try {
                player.release();
            } catch (Throwable e) {
                com.google.ads.interactivemedia.v3.impl.u_2.f(e);
            }
        }
    }

    /**
     * Does nothing until the duration is known. The target is clamped to [0, duration - 500]: with
     * a 30000 ms duration a request for 40000 seeks to 29500, and a 300 ms duration clamps every
     * request to 0. Clearing finished and reapplying setPlaybackEnabled stops the finished flag
     * from blocking playback.
     */
    public final void seekTo(long position) {
        MediaState session = this.session;
        if (session != null) {
            ExoPlayer player = session.player;
            if (player != null && player.getDuration() > 0L) {
                this.finished = false;
                this.requestState.requestTag = null;
                long max = player.getDuration() - 500;
                this.positionMs = RangesKt.coerceIn(position, 0L, max < 0L ? 0L : max);
                player.seekTo(this.positionMs);
                this.setPlaybackEnabled(this.flags.visible);
            }
        }
    }

    /**
     * playWhenReady needs visible, enabled, not finished and no player error. In state 3,
     * Player.STATE_READY, a video track must also be selected, so a ready stream without video
     * stays paused.
     */
    public final void setPlaybackEnabled(boolean visible) {
        StatusFlags flags = this.flags;
        flags.visible = visible;
        MediaState session = this.session;
        if (session != null) {
            ExoPlayer player = session.player;
            if (player != null) {
                boolean done = this.isFinished();
                boolean hasError = player.getPlayerError() != null;
                player.setPlayWhenReady(flags.visible && flags.enabled && !done && !hasError
                        && (player.getPlaybackState() != 3 || player.getCurrentTracks().isTypeSelected(C.TRACK_TYPE_VIDEO)));
                // Once ready with video, the info line shows the ended text when finished, an
                // empty message when visible and enabled, and the paused text otherwise.
                if (player.getPlaybackState() == 3 && player.getPlayerError() == null && player.getCurrentTracks().isTypeSelected(C.TRACK_TYPE_VIDEO)) {
                    PlayerOverlayView target = this.overlay;
                    if (target != null) {
                        String message = this.isFinished() ? LocalizedStrings.getFormattedString(R.string.playback_ended)
                                : visible && flags.enabled ? "" : LocalizedStrings.getFormattedString(R.string.playback_paused_info);
                        target.showInfo(message, false);
                    }
                }
            }
        }
    }

    /**
     * keepPlayer decides whether the bound player is kept with its view for a later start on that
     * view, or released. Pending work is cancelled first: the revision is raised and the ticket
     * cleared, the delayed prepare is removed, the token and the load future are cancelled, and
     * the pending source is closed.
     */
    public final void stop(boolean keepPlayer) {
        try {
            CrashMonitor reportListener = ErrorReporter.logger;
            if (reportListener != null) {
                reportListener.recordEvent("recommendation", "stop", null);
            }
        } catch (Throwable e) {
            // Errors from event recording are caught so they do not interrupt the stop.
            com.google.ads.interactivemedia.v3.impl.u_2.f(e);
        }
        HttpResponseCallback requestState = this.requestState;
        requestState.minRevision += 1L;
        requestState.target = null;
        PrepareRunnable task = this.delayedTask;
        if (task != null) {
            this.handler.removeCallbacks(task);
        }
        this.delayedTask = null;
        CancelableScope token = this.cancelToken;
        if (token != null) {
            token.cancel();
        }
        this.cancelToken = null;
        Future future = this.loadFuture;
        if (future != null) {
            // cancel(true) interrupts the worker if the load is already running.
            future.cancel(true);
        }
        this.loadFuture = null;
        ResultHandle pendingSource = this.source;
        if (pendingSource != null) {
            pendingSource.close();
        }
        this.source = null;
        // purge removes cancelled tasks from the worker's queue.
        if (this.executor instanceof ThreadPoolExecutor) {
            ((ThreadPoolExecutor) this.executor).purge();
        }
        MediaState current = this.session;
        PlayerOverlayView currentView = this.overlay;
        PlaybackListener currentListener = this.listener;
        // The fields are cleared before the player is touched, so the session is gone even if the
        // teardown below throws.
        this.session = null;
        this.listener = null;
        this.overlay = null;
        this.seriesId = null;
        this.flags.visible = false;
        if (current != null) {
            if (currentListener != null) {
                // The listener is removed first, so a retained player no longer reports to this
                // controller.
                current.player.removeListener(currentListener);
            }
            current.player.pause();
            // The session's source is closed in both cases; only the player can be kept.
            current.remote.close();
            if (keepPlayer) {
                // A different player that is already retained is released first, so at most one
                // player is kept.
                if (this.reusablePlayer != current.player) {
                    this.releaseReusablePlayer();
                }
                this.reusablePlayer = current.player;
                this.reusableView = currentView;
            } else {
                // The view is detached only if it still shows this player.
                Player shown = (currentView != null && currentView.getVideo() != null) ? currentView.getVideo().getPlayer() : null;
                if (shown == current.player) {
                    currentView.getVideo().setPlayer(null);
                }
                try {
                    current.player.release();
                } catch (Throwable e) {
                    com.google.ads.interactivemedia.v3.impl.u_2.f(e);
                }
            }
        }
        // Without keepPlayer, any player kept by an earlier stop is released too, so no player is
        // left held.
        if (!keepPlayer) {
            this.releaseReusablePlayer();
        }
    }
}
