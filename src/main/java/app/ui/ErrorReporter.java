/*
 * Static error-handling helpers. They build a playback error report through the installed
 * reporter, map a settings section to its tab, choose a user-facing message from a playback error
 * code, and record recommendation events on the crash monitor. The errorHandler and logger hooks
 * are volatile statics that may be null; each use reads the hook once and skips the work when it
 * is unset.
 */
package app.ui;

import com.lordavio.tv.R;

import java.util.NoSuchElementException;
import java.util.concurrent.CancellationException;

public final class ErrorReporter {
    public static final ErrorReporter crashLock = new ErrorReporter();
    public static final ErrorReporter playbackLock = new ErrorReporter();
    public static volatile PlaybackErrorReporter errorHandler;
    public static volatile CrashMonitor logger;

    /**
     * Returns the reporter's string, or null. Cancellation and interruption are never reported.
     * Before reporting, attempt is clamped to 0..8640, episodeNumber to 0..100000 and both delays
     * to 0..604800000 ms, and both ids pass through sanitizeId. A missing reporter, any thrown
     * error, or a Failure result all give null, so no exception reaches the caller.
     */
    public static String buildReport(Throwable error, String screenId, String episodeId, String quality,
            int attempt, String seriesId, String videoId, int episodeNumber, long closeDelayMs,
            long buttonDelayMs, app.series.VideoInfo videoInfo) {
        Object createFailure;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(seriesId, "seriesId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoId, "videoId");
        try {
            if ((error instanceof CancellationException) || (error instanceof InterruptedException)) {
                return null;
            }
            player.PlaybackError playbackError = error instanceof player.PlaybackError ? (player.PlaybackError) error : null;
            app.series.PlaybackErrorContext context = new app.series.PlaybackErrorContext(
                    screenId, episodeId, playbackError != null ? playbackError.errorCode : 0,
                    helpers.SharedUtils.parseVideoHeight(quality),
                    ranges.RangeUtils.clampInt(attempt, 0, 8640),
                    helpers.SharedUtils.sanitizeId(seriesId),
                    helpers.SharedUtils.sanitizeId(videoId),
                    ranges.RangeUtils.clampInt(episodeNumber, 0, 100000),
                    ranges.RangeUtils.clampLong(closeDelayMs, 0L, 604800000L),
                    ranges.RangeUtils.clampLong(buttonDelayMs, 0L, 604800000L),
                    videoInfo);
            PlaybackErrorReporter reporter = errorHandler;
            createFailure = reporter != null ? reporter.report(error, context) : null;
        } catch (Throwable th) {
            createFailure = com.google.ads.interactivemedia.v3.impl.JsonUtils.logSuppressed(th);
        }
        return (String) (createFailure instanceof lang.Failure ? null : createFailure);
    }

    /**
     * LIBRARY is special-cased to HISTORY. Any other kind returns the first TabKind, in entry
     * order, whose settingsKind equals it; if none matches, NoSuchElementException is thrown.
     */
    public static TabKind tabFor(SettingsKind main) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(main, "main");
        if (main == SettingsKind.LIBRARY) {
            return TabKind.HISTORY;
        }
        enums.EnumEntryList entries = TabKind.entries;
        entries.getClass();
        app.sync.EntryIterator iterator = new app.sync.EntryIterator(entries);
        while (iterator.hasNext()) {
            TabKind entryType = (TabKind) iterator.next();
            if (entryType.settingsKind == main) {
                return entryType;
            }
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    public static String errorMessage(Throwable error, int fallbackKind) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
        player.PlaybackError playbackError = error instanceof player.PlaybackError ? (player.PlaybackError) error : null;
        int playbackErrorCode = playbackError != null ? playbackError.errorCode : 0;
        // Codes are bucketed by thousands: 2000–2999 network, 3000–3999 parsing, 4000–4999
        // decoder, 5000–5999 audio, 6000–6999 drm, and everything else other. Errors that are not
        // PlaybackError count as code 0.
        String category = 2000 <= playbackErrorCode && playbackErrorCode < 3000 ? "network"
                : 3000 <= playbackErrorCode && playbackErrorCode < 4000 ? "parsing"
                        : 4000 <= playbackErrorCode && playbackErrorCode < 5000 ? "decoder"
                                : 5000 <= playbackErrorCode && playbackErrorCode < 6000 ? "audio"
                                        : 6000 <= playbackErrorCode && playbackErrorCode < 7000 ? "drm" : "other";
        // Only parsing and decoder replace the caller's string resource. For example, code 3001
        // shows parsing_error, while 2001 keeps fallbackKind.
        if (category.equals("parsing")) {
            fallbackKind = R.string.parsing_error;
        } else if (category.equals("decoder")) {
            fallbackKind = R.string.decoder_error;
        }
        return LocalizedStrings.getString(fallbackKind);
    }

    /**
     * Records a recommendation event with a null version; failures inside the monitor are logged
     * and swallowed.
     */
    public static void stage(String action) {
        try {
            CrashMonitor crashMonitor = logger;
            if (crashMonitor != null) {
                crashMonitor.recordEvent("recommendation", action, null);
            }
        } catch (Throwable th) {
            com.google.ads.interactivemedia.v3.impl.JsonUtils.logSuppressed(th);
        }
    }
}
