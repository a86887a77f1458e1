/*
 * Reacts to player events for one recommendation preview that was started under a given ticket,
 * and turns them into overlay text, failure reports and an auto-advance. Each handler first checks
 * owner.requestState.matchesTicket(request), so events from a playback that a newer request has
 * replaced do nothing. The handlers share state on the owner controller: failed is set on errors,
 * finished marks that the end was seen, requestState.requestTag records which ticket already
 * advanced, and owner.handler runs the follow-up task. The position, resumeInfo and startTime
 * captured at construction exist only to be passed to RecommendPlayerController.buildReport.
 */
package app.ui;

import androidx.media3.exoplayer.ExoPlayer;

import app.media.MediaControls;
import app.media.PlaybackException;
import app.media.PlaybackParameters;
import app.media.PlayerListener;
import app.player.PlayerState;
import app.series.RecommendationVideo;
import app.series.ResultHandle;
import app.series.StatusFlags;
import app.series.Ticket;
import com.google.ads.interactivemedia.v3.impl.u_2;
import com.lordavio.tv.R;
import kotlin.jvm.internal.Intrinsics;

public final class PlaybackListener implements PlayerListener {
    public final Ticket request;
    public final PlayerOverlayView overlay;
    public final ExoPlayer player;

    public final int position;
    public final RecommendationVideo resumeInfo;
    public final long startTime;
    public final RecommendPlayerController owner;

    public PlaybackListener(RecommendPlayerController owner, Ticket request, PlayerOverlayView overlay, ExoPlayer player, int position, RecommendationVideo resumeInfo, long startTime) {
        this.owner = owner;
        this.request = request;
        this.overlay = overlay;
        this.player = player;
        this.position = position;
        this.resumeInfo = resumeInfo;
        this.startTime = startTime;
    }

    @Override
    public final void onPlaybackState(int state) {
        RecommendPlayerController owner = this.owner;
        Ticket request = this.request;
        int position = this.position;
        RecommendationVideo resumeInfo = this.resumeInfo;
        long startTime = this.startTime;
        ExoPlayer player = this.player;
        HttpResponseCallback s = owner.requestState;
        StatusFlags playerCaps = owner.flags;
        PlayerOverlayView overlay = this.overlay;
        // The ticket guard drops events from an older playback, so its late callbacks cannot
        // overwrite the overlay of the current one.
        if (s.matchesTicket(request)) {
            if (state == 2) {
                // When the owner's flags are both visible and enabled, this shows the buffering
                // text; otherwise it shows the paused text. The same boolean is passed as the
                // second showInfo argument.
                boolean shouldRetry = playerCaps.visible && playerCaps.enabled;
                boolean expectedShouldRetry = playerCaps.visible && playerCaps.enabled;
                overlay.showInfo(shouldRetry ? LocalizedStrings.getFormattedString(R.string.playback_buffering) : LocalizedStrings.getFormattedString(R.string.playback_paused_info), expectedShouldRetry);
            } else if (state == 3) {
                // If the player's command set lacks 2, this state is handled as a failure: the
                // owner is marked failed, the player is stopped, and a report is built from an
                // empty PlaybackException under the "play" action.
                if (!((PlayerState) player).getCommands().contains(2)) {
                    owner.failed = true;
                    ((MediaControls) player).stop();
                    PlaybackException pe = new PlaybackException("");
                    // A missing session passes null as the remote handle instead of throwing.
                    ResultHandle session = owner.session == null ? null : owner.session.remote;
                    String detail = RecommendPlayerController.buildReport(owner, position, resumeInfo, startTime, pe, "play", session);
                    String message = LocalizedStrings.getFormattedString(R.string.playback_error);
                    // The report line is appended only when buildReport returns non-null;
                    // otherwise the error text is shown alone, because str falls back to "".
                    String str = detail == null ? null : "\n" + LocalizedStrings.getFormattedString(R.string.playback_report, detail);
                    if (str == null) {
                        str = "";
                    }
                    overlay.showInfo(message + str, false);
                } else {
                    String s2;
                    // Precedence is ended text first, then paused text when either flag is off,
                    // and otherwise an empty string that clears the info line.
                    if (owner.isFinished()) {
                        s2 = LocalizedStrings.getFormattedString(R.string.playback_ended);
                    } else if (!playerCaps.visible || !playerCaps.enabled) {
                        s2 = LocalizedStrings.getFormattedString(R.string.playback_paused_info);
                    } else {
                        s2 = "";
                    }
                    overlay.showInfo(s2, false);
                }
            } else if (state == 4) {
                // The old value is read before finished is set, so the auto-advance below runs
                // only on the first end event. Later end events only show the ended text again.
                boolean finished = owner.finished;
                owner.finished = true;
                String formattedString = LocalizedStrings.getFormattedString(R.string.playback_ended);
                overlay.showInfo(formattedString, false);
                if (!finished) {
                    HttpResponseCallback sorter = owner.requestState;
                    boolean shouldRetry2 = playerCaps.visible && playerCaps.enabled;
                    boolean autoplay = shouldRetry2;
                    boolean isSorterFunction = true;
                    sorter.getClass();
                    // The ticket is checked again, and the advance happens only when autoplay is
                    // on and requestTag is not already this request. Setting requestTag before
                    // posting stops a second post for the same ticket; for example, with a null
                    // tag and both flags on, the tag becomes request and one DispatchTask with
                    // code 5 is posted.
                    if (sorter.matchesTicket(request)) {
                        if (!autoplay || Intrinsics.areEqual((Ticket) sorter.requestTag, request)) {
                            isSorterFunction = false;
                        }
                        if (isSorterFunction) {
                            sorter.requestTag = request;
                            owner.handler.post(new DispatchTask(owner, request, resumeInfo, 5));
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onError(PlaybackException error) {
        RecommendPlayerController owner = this.owner;
        int position = this.position;
        RecommendationVideo resumeInfo = this.resumeInfo;
        long startTime = this.startTime;
        Intrinsics.checkNotNullParameter(error, "error");
        // Only errors for the current ticket mark the owner failed and update the overlay.
        if (owner.requestState.matchesTicket(request)) {
            owner.failed = true;
            // Any throwable from recording the analytics event is caught and passed to u_2.f, so
            // the error message below is still shown.
            try {
                CrashMonitor cr = ErrorReporter.logger;
                if (cr != null) {
                    cr.recordEvent("recommendation", "failure", null);
                }
            } catch (Throwable _th) {
                u_2.f(_th);
            }
            ResultHandle session = owner.session == null ? null : owner.session.remote;
            String str = RecommendPlayerController.buildReport(owner, position, resumeInfo, startTime, error, "play", session);
            PlayerOverlayView overlay = this.overlay;
            // The visible message comes from ErrorReporter.errorMessage with
            // R.string.playback_failed, followed by the optional report line built the same way as
            // for the missing-command failure.
            String msg = ErrorReporter.errorMessage(error, R.string.playback_failed);
            String str3 = str == null ? null : "\n" + LocalizedStrings.getFormattedString(R.string.playback_report, str);
            if (str3 == null) {
                str3 = "";
            }
            overlay.showInfo(msg + str3, false);
        }
    }

    @Override
    public final void onFirstFrame() {
        RecommendPlayerController owner = this.owner;
        Ticket request = this.request;
        // The first frame of the current ticket records a "first_frame" event, with logging
        // failures caught, and then reveals the overlay.
        if (owner.requestState.matchesTicket(request)) {
            try {
                CrashMonitor cr = ErrorReporter.logger;
                if (cr != null) {
                    cr.recordEvent("recommendation", "first_frame", null);
                }
            } catch (Throwable _th) {
                u_2.f(_th);
            }
            this.overlay.showOverlay();
        }
    }

    @Override
    public final void onPlaybackParameters(PlaybackParameters parameters) {
        RecommendPlayerController owner = this.owner;
        Ticket request = this.request;
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        if (owner.requestState.matchesTicket(request)) {
            // The overlay shows the reported speed only while this ticket is current.
            this.overlay.setSpeed(parameters.speed);
        }
    }

    @Override
    public final void onLoadingChanged(boolean isLoading) {
        RecommendPlayerController owner = this.owner;
        Ticket request = this.request;
        PlayerOverlayView overlay = this.overlay;
        // Controls are hidden on every loading change, but buffering is marked on the tracker only
        // when loading starts.
        if (!owner.requestState.matchesTicket(request)) {
            return;
        }
        overlay.getControls().hideControls();
        if (isLoading) {
            owner.tracker.markBuffering();
        }
    }
}
