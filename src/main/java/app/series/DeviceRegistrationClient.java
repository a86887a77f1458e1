package app.series;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uploads stored reports (the crash and playback-error queues) to the app's own backend, one report
 * per request, and says whether the report may be dropped, must be kept for a retry, or is invalid.
 * The client is the crash monitor's, which adds the device headers for this host.
 */
public final class DeviceRegistrationClient {
    private static final String BASE_URL = "https://tv-admin.service.example/api/public/reports/";
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    // Acknowledgements are tiny; anything bigger is not one.
    private static final int MAX_ACK_BYTES = 4096;

    private final OkHttpClient client;

    /** client is the crash monitor's client (any of the app's client names); its OkHttp client sends. */
    public DeviceRegistrationClient(net.HttpClient client) {
        this.client = client.okHttp;
    }

    /**
     * Sends one report to the channel ("crashes", "playback-errors"). 400, 413 and 422 make it
     * INVALID; 429 asks for a RETRY after Retry-After (1 s to 1 day, else an hour); it is
     * ACKNOWLEDGED only when the answer is {"ok": true, "reportId": reportId}. Network failures and
     * anything else give RETRY.
     */
    public SyncResult register(String channel, String reportId, JSONObject json) {
        if (!channel.matches("[a-z][a-z-]{0,40}")) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        Request request = new Request.Builder()
                .url(BASE_URL + channel)
                .header("Idempotency-Key", reportId)
                .post(RequestBody.create(json.toString(), JSON))
                .build();
        try (Response response = client.newCall(request).execute()) {
            int code = response.code();
            if (code == 400 || code == 413 || code == 422) {
                return new SyncResult(AckResult.INVALID);
            }
            if (code == 429) {
                long seconds = 3600L;
                String header = response.header("Retry-After");
                if (header != null) {
                    try {
                        long parsed = Long.parseLong(header.trim());
                        if (parsed >= 1 && parsed <= 86400) {
                            seconds = parsed;
                        }
                    } catch (NumberFormatException ignored) {
                        // A date or junk falls back to an hour.
                    }
                }
                return new SyncResult(AckResult.RETRY, seconds * 1000);
            }
            if (!response.isSuccessful()) {
                return new SyncResult(AckResult.RETRY);
            }
            JSONObject ack = readAck(response.body());
            boolean acknowledged = ack != null && ack.optBoolean("ok") && reportId.equals(ack.optString("reportId"));
            return new SyncResult(acknowledged ? AckResult.ACKNOWLEDGED : AckResult.RETRY);
        } catch (IOException e) {
            return new SyncResult(AckResult.RETRY);
        }
    }

    // The acknowledgement object, or null when the body is missing, too large or not JSON.
    private static JSONObject readAck(ResponseBody body) throws IOException {
        if (body == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] chunk = new byte[512];
        try (InputStream in = body.byteStream()) {
            for (int read = in.read(chunk); read >= 0; read = in.read(chunk)) {
                if (out.size() + read > MAX_ACK_BYTES) {
                    return null;
                }
                out.write(chunk, 0, read);
            }
        }
        try {
            return new JSONObject(out.toString(StandardCharsets.UTF_8.name()));
        } catch (JSONException e) {
            return null;
        }
    }
}
