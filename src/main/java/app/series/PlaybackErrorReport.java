/*
 * A playback error report that joins a report id, the time of the error and the app version with a
 * PlaybackErrorContext, the exception class name and a trace. toJson builds one JSON object: the
 * top-level metadata, a nested context object holding a nested video object, and the exception
 * class with a trace that has passed through ErrorReport.scrub. The class also gives value
 * equality, hashing and toString over all seven fields.
 */
package app.series;

import kotlin.jvm.internal.Intrinsics;
import e2.e_2;

import org.json.JSONObject;

public final class PlaybackErrorReport {
    public final String reportId;
    public final long occurredAt;
    public final String appVersionName;
    public final long appVersionCode;
    public final PlaybackErrorContext context;
    public final String exceptionClass;
    public final String trace;

    public PlaybackErrorReport(
        String reportId,
        long occurredAt,
        String appVersionName,
        long appVersionCode,
        PlaybackErrorContext context,
        String exceptionClass,
        String trace
    ) {
        // Only reportId is checked. hashCode, however, also calls hashCode() on appVersionName,
        // context, exceptionClass and trace.
        Intrinsics.checkNotNullParameter(reportId, "reportId");
        this.reportId = reportId;
        this.occurredAt = occurredAt;
        this.appVersionName = appVersionName;
        this.appVersionCode = appVersionCode;
        this.context = context;
        this.exceptionClass = exceptionClass;
        this.trace = trace;
    }

    /**
     * JSONObject.put can throw the checked JSONException. The catch below rethrows it unchanged,
     * so this method declares no checked exception.
     */
    public JSONObject toJson() {
        try {
            JSONObject root = new JSONObject()
                .put("schemaVersion", 1)
                .put("reportId", reportId)
                .put("occurredAt", occurredAt)
                .put("appVersionName", appVersionName)
                .put("appVersionCode", appVersionCode);

            JSONObject contextJson = new JSONObject()
                .put("screen", context.screen)
                .put("stage", context.stage)
                .put("errorCode", context.errorCode)
                .put("quality", context.quality)
                .put("requestedQuality", context.requestedQuality)
                .put("seriesId", context.seriesId)
                .put("videoId", context.videoId)
                .put("episodeNumber", context.episodeNumber)
                .put("positionMs", context.positionMs)
                .put("durationMs", context.durationMs);

            // context.video is read field by field, so a null video fails here, and the catch
            // below rethrows that error as it is.
            JSONObject videoJson = new JSONObject()
                .put("decoderName", context.video.decoderName)
                .put("mimeType", context.video.mimeType)
                .put("codecs", context.video.codecs)
                .put("width", context.video.width)
                .put("height", context.video.height)
                .put("frameRate", context.video.frameRate);
            contextJson.put("video", videoJson);
            root.put("context", contextJson);

            root.put("exceptionClass", exceptionClass);
            e_2 regex = ErrorReport.QUALIFIED_NAME_PATTERN;
            // Only the JSON form passes the trace through ErrorReport.scrub; toString below prints
            // the raw trace.
            root.put("trace", ErrorReport.scrub(trace));
            return root;
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword is there only so the compiler sees that
            // this branch ends.
            throw sneakyThrow(thrown);
        }
    }

    @Override public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PlaybackErrorReport)) return false;
        PlaybackErrorReport rhs = (PlaybackErrorReport) other;
        return Intrinsics.areEqual(reportId, rhs.reportId)
            && occurredAt == rhs.occurredAt
            && Intrinsics.areEqual(appVersionName, rhs.appVersionName)
            && appVersionCode == rhs.appVersionCode
            && Intrinsics.areEqual(context, rhs.context)
            && Intrinsics.areEqual(exceptionClass, rhs.exceptionClass)
            && Intrinsics.areEqual(trace, rhs.trace);
    }

    @Override public int hashCode() {
        int result = reportId.hashCode();
        result = 31 * result + ((Long) occurredAt).hashCode();
        result = 31 * result + appVersionName.hashCode();
        result = 31 * result + ((Long) appVersionCode).hashCode();
        result = 31 * result + context.hashCode();
        result = 31 * result + exceptionClass.hashCode();
        result = 31 * result + trace.hashCode();
        return result;
    }

    @Override public String toString() {
        return "PlaybackErrorReport(reportId=" + reportId
            + ", occurredAt=" + occurredAt
            + ", appVersionName=" + appVersionName
            + ", appVersionCode=" + appVersionCode
            + ", context=" + context
            + ", exceptionClass=" + exceptionClass
            + ", trace=" + trace
            + ')';
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no ClassCastException occurs and the original
        // throwable propagates with its own type.
        throw (T) thrown;
    }
}
