/*
 * Uploads one stored playback error report, in two stages chosen by variant. Variant 0 runs a
 * variant 1 copy of itself through MediaUtils.runWithTimeout with a 6000 ms limit. Variant 1 gets
 * a DeviceRegistrationClient from the owner's uploader and registers the report's JSON under
 * "playback-errors", keyed by the report id. It then deletes that id from the owner's error store
 * unless the result asks for a retry.
 */
package app.ui;

import org.json.JSONObject;

import app.series.AckResult;
import app.series.DeviceRegistrationClient;
import app.series.PlaybackErrorReport;
import app.series.CancelableScope;
import app.series.SyncResult;
import app.util2.MediaUtils;

public final class ErrorReportTask implements X1.a_2 {
    public final int variant;
    public final PlaybackErrorReporter owner;
    public final PlaybackErrorReport report;

    public ErrorReportTask(PlaybackErrorReporter playbackErrorReporter, PlaybackErrorReport playbackErrorReport, int i) {
        this.variant = i;
        this.owner = playbackErrorReporter;
        this.report = playbackErrorReport;
    }

    @Override
    public final Object a() {
        int variant = this.variant;
        PlaybackErrorReport report = this.report;
        PlaybackErrorReporter owner = this.owner;
        switch (variant) {
            case 0:
                ThreadLocal current = CancelableScope.currentScope;
                // The nested task shares this task's owner and report and differs only in variant,
                // so the upload itself runs under the timeout.
                return (SyncResult) MediaUtils.runWithTimeout(6000L, new ErrorReportTask(owner, report, 1));
            default:
                DeviceRegistrationClient deviceRegistrationClient = (DeviceRegistrationClient) owner.uploader.a();
                JsonFileCache jsonFileCache = owner.errorStore;
                deviceRegistrationClient.getClass();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(jsonFileCache, "outbox");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(report, "report");
                String reportId = report.reportId;
                JSONObject json = report.toJson();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(json, "json(...)");
                SyncResult register = deviceRegistrationClient.register("playback-errors", reportId, json);
                // Every state except RETRY removes the stored entry, so only reports marked for
                // retry stay in the store for a later attempt.
                if (register.state != AckResult.RETRY) {
                    jsonFileCache.removeEntry(reportId);
                }
                return register;
        }
    }
}
