package app.series;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import http.TimeoutBuilder;
import net.HttpClient;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;

/** Stored crash and playback-error reports are dropped only once the backend acknowledges that very report. */
public class ReportUploadTest {
    private static DeviceRegistrationClient client;

    @BeforeClass
    public static void startServer() throws Exception {
        standin.StandInServer.start();
        client = new DeviceRegistrationClient(new HttpClient(new TimeoutBuilder()));
    }

    private static JSONObject report(String id) throws Exception {
        return new JSONObject().put("schemaVersion", 1).put("reportId", id).put("trace", "at a.B.c(B.java:1)");
    }

    @Test
    public void anAcknowledgedReportMayBeDropped() throws Exception {
        assertEquals(AckResult.ACKNOWLEDGED, client.register("crashes", "r-1", report("r-1")).state);
        assertEquals(AckResult.ACKNOWLEDGED, client.register("playback-errors", "p-1", report("p-1")).state);
    }

    @Test
    public void anAckForAnotherReportOrAnUnknownChannelMeansRetry() throws Exception {
        assertEquals(AckResult.RETRY, client.register("crashes", "r-2", report("r-3")).state);
        assertEquals(AckResult.RETRY, client.register("unknown-channel", "r-4", report("r-4")).state);
    }

    @Test
    public void aReportTheBackendRefusesIsInvalidAndABadChannelNeverLeaves() throws Exception {
        assertEquals(AckResult.INVALID, client.register("crashes", "r-5", report("not an id")).state);
        try {
            client.register("Crashes/../x", "r-6", report("r-6"));
            fail("a channel outside [a-z-] must be refused");
        } catch (IllegalArgumentException expected) {
        }
    }
}
