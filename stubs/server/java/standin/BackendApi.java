/* Stand-in for the app's own backends: ads config and media, device-account registry, crash / playback-error reports, update policy and APK, support channels, main-screen tabs. */
package standin;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import standin.StandInServer.Request;
import standin.StandInServer.Response;

final class BackendApi {
    private static final long AD_CONFIG_LIFETIME_MS = 120000L;
    private static final int REPORT_MAX_BYTES = 65536;

    private final DataSet data;
    private final Map<String, byte[]> media = new ConcurrentHashMap<>();
    // Device-account records by device id, each with the revision the last accepted write made.
    private final Map<String, JSONObject> devices = new ConcurrentHashMap<>();
    // Reports received, by channel then report id; a resent report is acknowledged again.
    private final Map<String, Map<String, JSONObject>> reports = new ConcurrentHashMap<>();
    // The device headers each received report came with, by channel then report id.
    private final Map<String, Map<String, JSONObject>> reportDevices = new ConcurrentHashMap<>();
    // Each offered build's package, by version name.
    private final Map<String, byte[]> apks = new ConcurrentHashMap<>();

    BackendApi(DataSet data) {
        this.data = data;
    }

    Response handle(Request r) throws IOException, JSONException, NoSuchAlgorithmException {
        String p = r.path;
        if (p.equals("/api/public/ads/config")) {
            return adsConfig(r);
        }
        if (p.equals("/api/public/devices/account")) {
            return deviceAccount(r);
        }
        if (p.matches("/api/public/(reports/)?(crashes|playback-errors)")) {
            return report(r, p.substring(p.lastIndexOf('/') + 1));
        }
        if (p.equals("/api/public/app/update-policy")) {
            return updatePolicy(r);
        }
        if (p.startsWith("/downloads/")) {
            return download(r);
        }
        if (p.equals("/api/public/support/channels")) {
            return supportChannels();
        }
        if (p.equals("/api/public/tabs")) {
            return Response.ok(new JSONObject().put("schemaVersion", 1).put("tabs", data.tabs));
        }
        if (p.startsWith("/ad-media/")) {
            return adMedia(r, p.substring("/ad-media/".length()));
        }
        return tabPage(r);
    }

    /** The page a tab of the data set points at: a plain page with the tab's titles; null for any other URL. */
    private Response tabPage(Request r) throws JSONException {
        for (int i = 0; i < data.tabs.length(); i++) {
            JSONObject tab = data.tabs.getJSONObject(i);
            java.net.URI url = java.net.URI.create(tab.getString("url"));
            if (r.host.equals(url.getHost()) && r.path.equals(url.getRawPath())) {
                String title = tab.getString("title") + " · " + tab.optString("titleEn");
                return Response.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                        + "</title></head><body><h1>" + title + "</h1></body></html>");
            }
        }
        return null;
    }

    private static Response error(int status, String message) throws JSONException {
        return Response.json(status, new JSONObject().put("ok", false).put("error", message));
    }

    // ---- ads ----

    private Response adsConfig(Request r) throws JSONException {
        String packageName = r.param("packageName");
        int schema;
        try {
            schema = Integer.parseInt(r.param("schemaVersion"));
        } catch (Exception e) {
            return error(400, "schemaVersion missing");
        }
        if (packageName == null || packageName.isEmpty() || schema < 1 || schema > 2) {
            return error(400, "packageName and schemaVersion 1 or 2 are required");
        }
        List<String> capabilities = List.of(String.valueOf(r.param("capabilities")).split(","));
        String wanted = r.param("placements");
        JSONObject ads = data.ads;
        JSONObject known = ads.getJSONObject("placements");
        long now = System.currentTimeMillis();
        JSONObject config = new JSONObject().put("schemaVersion", schema).put("packageName", packageName)
                .put("issuedAt", now).put("expiresAt", now + AD_CONFIG_LIFETIME_MS);
        int interval = ads.getInt("intervalEpisodes");
        if (schema == 1) {
            JSONObject interstitial = known.getJSONObject("interstitial");
            return Response.ok(config.put("intervalEpisodes", interval).put("enabled", interstitial.getBoolean("enabled"))
                    .put("sources", sources("interstitial", capabilities)));
        }
        JSONArray placements = new JSONArray();
        boolean anyEnabled = false;
        for (String id : (wanted == null || wanted.isEmpty() ? String.join(",", known.keySet()) : wanted).split(",")) {
            JSONObject placement = known.optJSONObject(id);
            if (placement == null) {
                return error(422, "unknown placement " + id);
            }
            anyEnabled |= placement.getBoolean("enabled");
            placements.put(new JSONObject().put("id", id).put("enabled", placement.getBoolean("enabled"))
                    .put("intervalEpisodes", interval).put("durationSeconds", placement.getInt("durationSeconds"))
                    .put("sources", sources(id, capabilities)));
        }
        return Response.ok(config.put("moduleEnabled", anyEnabled).put("placements", placements));
    }

    /** The house source (platform self) for every placement; IMA only for interstitials, when the app can show it. */
    private JSONArray sources(String placement, List<String> capabilities) throws JSONException {
        JSONArray out = new JSONArray();
        if (capabilities.contains("self")) {
            JSONArray creatives = new JSONArray();
            JSONArray all = data.ads.getJSONArray("creatives");
            for (int i = 0; i < all.length(); i++) {
                JSONObject c = all.getJSONObject(i);
                creatives.put(new JSONObject().put("id", c.getString("id")).put("title", c.getString("title"))
                        .put("type", c.getString("type")).put("url", "https://media.example/ad-media/" + c.getString("file"))
                        .put("weight", c.getInt("weight")).put("durationSeconds", c.getInt("durationSeconds")));
            }
            out.put(new JSONObject().put("id", "house-" + placement).put("name", "自有广告").put("platform", "self")
                    .put("mode", "production").put("weight", 100).put("config", new JSONObject()).put("creatives", creatives));
        }
        JSONObject ima = data.ads.getJSONObject("ima");
        if (placement.equals(ima.getString("placement")) && capabilities.contains("ima")) {
            out.put(new JSONObject().put("id", ima.getString("id")).put("name", ima.getString("name")).put("platform", "ima")
                    .put("mode", ima.getString("mode")).put("weight", ima.getInt("weight"))
                    .put("config", new JSONObject().put("vastUrl", "https://media.example/ad-media/vast.xml"))
                    .put("creatives", new JSONArray()));
        }
        return out;
    }

    private Response adMedia(Request r, String name) throws IOException, JSONException {
        if (!name.matches("[A-Za-z0-9._/-]{1,200}") || name.contains("..")) {
            return error(404, "no such media");
        }
        byte[] body = media.get(name);
        if (body == null) {
            body = makeMedia(name);
            if (body == null) {
                return error(404, "no such media");
            }
            media.put(name, body);
        }
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") ? "image/jpeg"
                : name.endsWith(".mp4") ? "video/mp4" : "application/xml";
        return StreamApi.ranged(r, type, body);
    }

    /**
     * Images are drawn from their name (a colour and the name); the video creative is a small clear MP4; vast.xml points at
     * it: one linear ad of 10 s, skippable from 5 s.
     */
    private byte[] makeMedia(String name) throws IOException, JSONException {
        if (name.endsWith(".png") || name.endsWith(".jpg")) {
            boolean cover = name.startsWith("covers/");
            BufferedImage image = new BufferedImage(cover ? 240 : 320, cover ? 320 : 180, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(new Color(Color.HSBtoRGB((name.hashCode() & 1023) / 1024f, 0.45f, 0.8f)));
            g.fillRect(0, 0, image.getWidth(), image.getHeight());
            g.setColor(Color.WHITE);
            g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 14));
            g.drawString(name, 8, image.getHeight() / 2);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, name.endsWith(".png") ? "png" : "jpg", out);
            return out.toByteArray();
        }
        if (name.endsWith(".mp4")) {
            byte[] mdat = ("lordavio stand-in ad creative " + name).repeat(64).getBytes(StandardCharsets.US_ASCII);
            return StreamApi.cat(StreamApi.box("ftyp", StreamApi.cat(StreamApi.ascii("isom"), StreamApi.u32(512), StreamApi.ascii("isom"))),
                    StreamApi.box("mdat", mdat));
        }
        if (name.equals("vast.xml")) {
            JSONObject ima = data.ads.getJSONObject("ima");
            JSONObject creative = creative(ima.getString("creative"));
            String vast = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><VAST version=\"3.0\"><Ad id=\"" + ima.getString("id") + "\"><InLine>"
                    + "<AdSystem>lordavio stand-in</AdSystem><AdTitle>" + creative.getString("title") + "</AdTitle><Impression/>"
                    + "<Creatives><Creative><Linear skipoffset=\"" + vastTime(ima.getInt("skipOffsetSeconds")) + "\"><Duration>"
                    + vastTime(creative.getInt("durationSeconds")) + "</Duration><MediaFiles>"
                    + "<MediaFile delivery=\"progressive\" type=\"video/mp4\" width=\"640\" height=\"360\">"
                    + "https://media.example/ad-media/" + creative.getString("file") + "</MediaFile></MediaFiles></Linear></Creative></Creatives>"
                    + "</InLine></Ad></VAST>";
            return vast.getBytes(StandardCharsets.UTF_8);
        }
        return null;
    }

    /** The data set's ad creative with this id. */
    private JSONObject creative(String id) throws JSONException {
        JSONArray all = data.ads.getJSONArray("creatives");
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getString("id").equals(id)) {
                return all.getJSONObject(i);
            }
        }
        throw new JSONException("no creative " + id);
    }

    /** HH:MM:SS, as VAST writes durations and offsets. */
    private static String vastTime(int seconds) {
        return String.format(Locale.ROOT, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    // ---- device account ----

    private Response deviceAccount(Request r) throws JSONException {
        if (!"POST".equals(r.method)) {
            return error(405, "POST only");
        }
        JSONObject body;
        try {
            body = r.json();
        } catch (RuntimeException e) {
            return error(400, "body is not JSON");
        }
        String deviceId = r.header("X-LordavioTV-Device-Id");
        if (deviceId == null || deviceId.isEmpty()) {
            deviceId = body.optString("deviceId", body.optString("device_id", ""));
        }
        if (deviceId.isEmpty()) {
            return error(422, "device id missing");
        }
        synchronized (devices) {
            JSONObject current = devices.get(deviceId);
            long revision = current == null ? 0 : current.getLong("revision");
            // A write based on an older revision is refused with the current one, so the app can rebase.
            if (body.has("revision") && body.optLong("revision") < revision) {
                return Response.json(409, new JSONObject().put("ok", false).put("revision", revision));
            }
            JSONObject record = new JSONObject(body.toString()).put("revision", revision + 1)
                    .put("receivedAt", System.currentTimeMillis());
            devices.put(deviceId, record);
            return Response.ok(new JSONObject().put("ok", true).put("deviceId", deviceId).put("revision", revision + 1));
        }
    }

    /** What the registry holds for this device, or null. */
    JSONObject deviceRecord(String deviceId) {
        return devices.get(deviceId);
    }

    // ---- reports ----

    private Response report(Request r, String channel) throws JSONException {
        if (!"POST".equals(r.method)) {
            return error(405, "POST only");
        }
        if (r.body.length > REPORT_MAX_BYTES) {
            return error(413, "report too large");
        }
        JSONObject body;
        try {
            body = r.json();
        } catch (RuntimeException e) {
            return error(400, "body is not JSON");
        }
        String reportId = body.optString("reportId", "");
        if (!reportId.matches("[A-Za-z0-9._:-]{1,128}")) {
            return error(422, "reportId missing");
        }
        reports.computeIfAbsent(channel, key -> new ConcurrentHashMap<>()).put(reportId, body);
        reportDevices.computeIfAbsent(channel, key -> new ConcurrentHashMap<>()).put(reportId, new JSONObject()
                .put("deviceId", r.header("X-LordavioTV-Device-Id")).put("deviceInfo", r.header("X-LordavioTV-Device-Info")));
        System.out.println("[stand-in] " + channel + " report " + reportId);
        return Response.ok(new JSONObject().put("ok", true).put("reportId", reportId).put("channel", channel)
                .put("receivedAt", System.currentTimeMillis()));
    }

    /** The reports received on a channel, by report id: the report and the device headers it came with. */
    JSONObject received(String channel) throws JSONException {
        JSONObject out = new JSONObject();
        for (Map.Entry<String, JSONObject> report : reports.getOrDefault(channel, Map.of()).entrySet()) {
            out.put(report.getKey(), new JSONObject().put("report", report.getValue())
                    .put("headers", reportDevices.get(channel).get(report.getKey())));
        }
        return out;
    }

    // ---- update ----

    private synchronized byte[] apk(String versionName) throws IOException {
        byte[] apk = apks.get(versionName);
        if (apk == null) {
            // A zip with a manifest note: the size and digest in the policy are this file's.
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                ZipEntry entry = new ZipEntry("META-INF/stand-in.txt");
                entry.setTime(0);
                zip.putNextEntry(entry);
                zip.write(("lordavio tv stand-in package " + versionName + "\n").getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            apk = out.toByteArray();
            apks.put(versionName, apk);
        }
        return apk;
    }

    private static String apkName(String versionName) {
        return "hongguotv-" + versionName + "-release.apk";
    }

    private Response updatePolicy(Request r) throws IOException, NoSuchAlgorithmException, JSONException {
        JSONObject u = data.update;
        boolean betaEligible = data.beta != null && data.beta.optBoolean("eligible");
        JSONObject policy = new JSONObject().put("schemaVersion", 1).put("policyVersion", u.getLong("policyVersion"))
                .put("upgradeMode", u.getString("upgradeMode")).put("minimumVersionCode", u.getLong("minimumVersionCode"))
                .put("beta", new JSONObject().put("eligible", betaEligible));
        // The beta channel offers the beta build, to eligible devices only; the others get the stable one.
        if (betaEligible && "beta".equals(r.param("channel"))) {
            u = data.beta.getJSONObject("update");
        }
        String versionName = u.getString("versionName");
        byte[] file = apk(versionName);
        long current;
        try {
            current = Long.parseLong(r.param("versionCode"));
        } catch (Exception e) {
            current = 0;
        }
        // An installed version at or above the offered one gets the policy without an update.
        if (current < u.getLong("versionCode")) {
            policy.put("update", new JSONObject().put("schema", 2).put("packageName", "com.lordavio.tv")
                    .put("versionCode", u.getLong("versionCode")).put("versionName", versionName)
                    .put("minSdk", u.getInt("minSdk")).put("signerSha256", u.getString("signerSha256"))
                    .put("channel", u.getString("channel")).put("notes", u.getString("notes"))
                    .put("apk", new JSONObject().put("name", apkName(versionName)).put("size", file.length)
                            .put("sha256", StreamApi.hex(MessageDigest.getInstance("SHA-256").digest(file)))
                            .put("url", "https://updates.app.example/downloads/" + versionName + "/" + apkName(versionName))));
        }
        return Response.ok(policy);
    }

    private Response download(Request r) throws IOException, JSONException {
        String versionName = data.update.getString("versionName");
        if (data.beta != null && r.path.startsWith("/downloads/" + data.beta.getJSONObject("update").getString("versionName") + "/")) {
            versionName = data.beta.getJSONObject("update").getString("versionName");
        }
        if (!r.path.equals("/downloads/" + versionName + "/" + apkName(versionName))) {
            return error(404, "no such download");
        }
        return StreamApi.ranged(r, "application/vnd.android.package-archive", apk(versionName));
    }

    // ---- support channels ----

    private Response supportChannels() throws JSONException {
        JSONObject s = data.support;
        return Response.ok(new JSONObject().put("schemaVersion", 1).put("updatedAt", System.currentTimeMillis())
                .put("primary", channels(s.getJSONArray("primary"))).put("secondary", channels(s.getJSONArray("secondary"))));
    }

    private static JSONArray channels(JSONArray list) throws JSONException {
        JSONArray out = new JSONArray();
        for (int i = 0; i < list.length(); i++) {
            JSONObject c = list.getJSONObject(i);
            String image = c.getString("image");
            out.put(new JSONObject().put("id", c.getString("id")).put("title", c.getString("title"))
                    .put("platform", c.getString("platform")).put("identifier", c.getString("identifier"))
                    .put("description", c.getString("description"))
                    .put("imageUrl", image.isEmpty() ? "" : "https://media.example/ad-media/" + image));
        }
        return out;
    }
}
