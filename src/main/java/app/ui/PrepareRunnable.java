/*
 * Runs one step of the recommendation player's prepare flow, and the mode comes from the
 * constructor used. Mode 0 clears the controller's delayed task, installs a fresh cancel scope and
 * submits a SessionTask to the controller's executor, keeping its future in loadFuture. Mode 1
 * starts playback of a prepared handle, or closes the handle if the ticket no longer matches the
 * controller's request state. Mode 2 reports a failure for the current ticket: it sets failed,
 * logs a masked and shortened message, and shows that message with a retry suffix and an optional
 * diagnostic report.
 */
package app.ui;

import android.util.Log;

import app.series.CancelableScope;
import app.series.RecommendationVideo;
import app.series.ResultHandle;
import app.series.Ticket;
import com.lordavio.tv.R;

import java.util.regex.Pattern;

public final class PrepareRunnable implements Runnable {
    /**
     * Holds 0, 1 or 2. data and callback carry a different type in each mode, and run casts them
     * back by mode.
     */
    public final int mode;

    public final Object data;

    public final RecommendPlayerController owner;
    public final Ticket request;
    public final Object callback;
    public final PlayerOverlayView sink;
    public final RecommendationVideo result;
    public final int attempt;
    public final long startTime;

    public PrepareRunnable(RecommendPlayerController recommendPlayerController, RecommendationVideo recommendationVideo, ResultHandle resultHandle, MediaState mediaState, Ticket request, PlayerOverlayView sink, long startTime, int attempt) {
        this.mode = 1;
        this.owner = recommendPlayerController;
        this.result = recommendationVideo;
        this.data = resultHandle;
        this.callback = mediaState;
        this.request = request;
        this.sink = sink;
        this.startTime = startTime;
        this.attempt = attempt;
    }

    /**
     * In mode 2, data holds the exception and callback the holder whose g field is read as the
     * handle for the report.
     */
    public PrepareRunnable(RecommendPlayerController recommendPlayerController, RecommendationVideo recommendationVideo, Exception error, Y1.n_2 handleRef, PlayerOverlayView sink, int attempt, Ticket request, long startTime) {
        this.mode = 2;
        this.owner = recommendPlayerController;
        this.result = recommendationVideo;
        this.data = error;
        this.callback = handleRef;
        this.sink = sink;
        this.attempt = attempt;
        this.request = request;
        this.startTime = startTime;
    }

    public PrepareRunnable(RecommendPlayerController recommendPlayerController, ResultHandle resultHandle, Ticket request, int attempt, RecommendationVideo recommendationVideo, MediaState mediaState, PlayerOverlayView sink, long startTime) {
        this.mode = 0;
        this.owner = recommendPlayerController;
        this.data = resultHandle;
        this.request = request;
        this.attempt = attempt;
        this.result = recommendationVideo;
        this.callback = mediaState;
        this.sink = sink;
        this.startTime = startTime;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                RecommendPlayerController recommendPlayerController = this.owner;
                // delayedTask is cleared while this task runs, before the new work is submitted.
                recommendPlayerController.delayedTask = null;
                CancelableScope cancelableScope = new CancelableScope();
                // The new scope is stored as cancelToken and also passed to the SessionTask, so
                // the task runs under the scope that was current when it was submitted.
                recommendPlayerController.cancelToken = cancelableScope;
                recommendPlayerController.loadFuture = recommendPlayerController.executor.submit(new SessionTask(cancelableScope, recommendPlayerController, (ResultHandle) this.data, this.result, this.attempt, this.request, (MediaState) this.callback, this.sink, this.startTime));
                return;
            }
            case 1: {
                ResultHandle resultHandle = (ResultHandle) this.data;
                MediaState mediaState = (MediaState) this.callback;
                RecommendPlayerController recommendPlayerController = this.owner;
                // With a stale ticket the handle is closed instead of played.
                if (!recommendPlayerController.requestState.matchesTicket(this.request)) {
                    resultHandle.close();
                } else {
                    RecommendPlayerController.startPlayback(recommendPlayerController, this.result, resultHandle, mediaState, this.request, this.sink, this.startTime, this.attempt);
                }
                return;
            }
            default: {
                Throwable error = (Exception) this.data;
                Y1.n_2 handleRef = (Y1.n_2) this.callback;
                RecommendPlayerController recommendPlayerController = this.owner;
                // Errors that arrive for a stale ticket are dropped without logging or display.
                if (recommendPlayerController.requestState.matchesTicket(this.request)) {
                    recommendPlayerController.failed = true;
                    String message = error.getMessage();
                    String empty = "";
                    String text = message == null ? "" : message;
                    Object[] args = new Object[2];
                    // URLs in the error message are masked before it is logged or shown.
                    Pattern pattern = Pattern.compile("https?://\\S+");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
                    String replacement = LocalizedStrings.getString(R.string.url_masked);
                    // Each http or https URL, up to the next whitespace, becomes the url_masked
                    // string; the result is then cut to its first 80 characters.
                    String masked = pattern.matcher(text).replaceAll(replacement);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(masked, "replaceAll(...)");
                    String shortened = kotlin.text.StringsKt.take(masked, 80);
                    // The log line gets the exception's simple class name and the shortened text.
                    args[0] = error.getClass().getSimpleName();
                    args[1] = shortened;
                    Log.w("LordavioTV", LocalizedStrings.getString(R.string.prepare_failed_log, args));
                    ResultHandle resultHandle = (ResultHandle) handleRef.g;
                    // buildReport gets the stage name "prepare" and the handle taken from
                    // handleRef; a null result adds no report line.
                    String diagnosis = RecommendPlayerController.buildReport(recommendPlayerController, this.attempt, this.result, this.startTime, error, "prepare", resultHandle);
                    // A null, empty or whitespace-only message is shown as error_unknown, while
                    // the log above still uses the blank text.
                    if (kotlin.text.StringsKt.isBlank(shortened)) {
                        shortened = LocalizedStrings.getString(R.string.error_unknown);
                    }
                    String separator = LocalizedStrings.getString(R.string.error_retry_suffix);
                    String detail = null;
                    if (diagnosis != null) {
                        detail = "\n".concat(LocalizedStrings.getString(R.string.playback_report, diagnosis));
                    }
                    String suffix = detail != null ? detail : empty;
                    // For example, the message "Bad stream" with no report gives "Bad stream" plus
                    // the retry suffix; with a report, a newline and the playback_report line
                    // follow.
                    String shown = shortened + separator + suffix;
                    this.sink.showInfo(shown, false);
                }
                return;
            }
        }
    }

}
