/*
 * Sends one outbox crash report. Mode 0 runs a mode-1 copy of this task through
 * MediaUtils.runWithTimeout with a 6,000 ms limit. Any other mode posts the report's JSON under
 * "crashes" with the report id, using the client from sessionTracker, and returns the resulting
 * SyncResult.
 */
package app.ui;

import app.series.AckResult;
import app.series.CancelableScope;
import app.series.CrashReport;
import app.series.DeviceRegistrationClient;
import app.series.SyncResult;
import app.util2.MediaUtils;

import org.json.JSONObject;

public final class CrashReportTask implements X1.a_2 {

    public final int mode;
    public final CrashMonitor monitor;
    public final CrashReport report;


    public CrashReportTask(CrashMonitor monitor, CrashReport report, int mode)
    {
        this.mode = mode;
        this.monitor = monitor;
        this.report = report;
    }


    @Override
    public final Object a() {
        int mode = this.mode;
        CrashReport report = this.report;
        CrashMonitor monitor = this.monitor;
        switch (mode){

            case 0:
            {
                ThreadLocal currentScope = CancelableScope.currentScope;
                return (SyncResult) MediaUtils.runWithTimeout(6000L, new CrashReportTask(monitor, report, 1));
            }

            default :
            {
                DeviceRegistrationClient client = (DeviceRegistrationClient) monitor.sessionTracker.a();
                JsonFileCache outbox = monitor.outbox;
                String str = report.reportId;
                JSONObject json = report.toJson();
                // The report id is both the request's key and the outbox entry's key, so the same
                // string names the upload and removes the entry.
                SyncResult result = client.register("crashes", str, json);
                // A report is dropped from the outbox unless the server asked for a retry
                if (result.state != AckResult.RETRY) {
                    outbox.removeEntry(str);
                }
                return result;
            }
        }
    }
}
