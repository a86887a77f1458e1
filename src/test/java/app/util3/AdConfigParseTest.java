package app.util3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.series.AdConfig;
import app.series.AdFormat;
import app.series.AdPlacement;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

/** The ads config document: only a fresh one for this app with every placement is taken; anything else means no ads. */
public class AdConfigParseTest {
    private static final long NOW = 1_800_000_000_000L;

    private static JSONObject source(String platform, String url) throws Exception {
        JSONObject source = new JSONObject().put("id", platform + "-1").put("name", platform).put("platform", platform)
                .put("mode", "production").put("weight", 100).put("config", new JSONObject()).put("creatives", new JSONArray());
        if (platform.equals("self")) {
            source.getJSONArray("creatives").put(new JSONObject().put("id", "c1").put("title", "t").put("type", "image")
                    .put("url", url).put("weight", 1).put("durationSeconds", 5));
        } else {
            source.put("config", new JSONObject().put("vastUrl", url));
        }
        return source;
    }

    private static JSONObject config(long issuedAt, long expiresAt) throws Exception {
        JSONArray placements = new JSONArray();
        for (AdFormat format : AdFormat.values()) {
            placements.put(new JSONObject().put("id", format.id).put("enabled", format != AdFormat.RIGHT)
                    .put("intervalEpisodes", 2).put("durationSeconds", 10)
                    .put("sources", new JSONArray().put(source("self", "https://media.example/ad-media/tea.png"))));
        }
        return new JSONObject().put("schemaVersion", 2).put("packageName", "com.lordavio.tv").put("issuedAt", issuedAt)
                .put("expiresAt", expiresAt).put("moduleEnabled", true).put("placements", placements);
    }

    private static void assertRejected(String why, JSONObject json) {
        try {
            AppUtils.parseAdConfig(NOW, json.toString());
            fail(why);
        } catch (Exception expected) {
            // A rejected document leaves the app without a config, so without ads.
        }
    }

    @Test
    public void aFreshConfigGivesEachPlacementItsSources() throws Exception {
        AdConfig config = AppUtils.parseAdConfig(NOW, config(NOW, NOW + 120_000L).toString());
        assertTrue(config.enabled);
        assertEquals(2, config.interval);
        assertEquals(NOW + 120_000L, config.expiresAt);
        AdPlacement pause = config.getActivePlacement(AdFormat.PAUSE);
        assertNotNull(pause);
        assertEquals("https://media.example/ad-media/tea.png", ((app.series.AdCreative) pause.sources.get(0).creatives.get(0)).url);
        assertNull("a disabled placement serves nothing", config.getActivePlacement(AdFormat.RIGHT));
    }

    @Test
    public void anExpiredTooLongLivedOrForeignConfigIsRejected() throws Exception {
        assertRejected("expired", config(NOW - 60_000L, NOW));
        assertRejected("lives over 120 s", config(NOW, NOW + 120_001L));
        assertRejected("issued over 30 s ahead", config(NOW + 30_001L, NOW + 60_000L));
        assertRejected("another app's", config(NOW, NOW + 60_000L).put("packageName", "com.example.app"));
        assertRejected("schema 3", config(NOW, NOW + 60_000L).put("schemaVersion", 3));
    }

    @Test
    public void aMissingPlacementOrAnUnsafeSourceRejectsTheWholeDocument() throws Exception {
        JSONObject missing = config(NOW, NOW + 60_000L);
        missing.getJSONArray("placements").remove(4);
        assertRejected("splash placement missing", missing);

        JSONObject foreignMedia = config(NOW, NOW + 60_000L);
        foreignMedia.getJSONArray("placements").getJSONObject(0).put("sources",
                new JSONArray().put(source("self", "https://elsewhere.example/ad-media/tea.png")));
        assertRejected("creative off media.example", foreignMedia);

        JSONObject imaOnSideSlot = config(NOW, NOW + 60_000L);
        imaOnSideSlot.getJSONArray("placements").getJSONObject(1).getJSONArray("sources")
                .put(source("ima", "https://media.example/ad-media/vast.xml"));
        assertRejected("a third-party source outside the interstitial", imaOnSideSlot);
    }

    @Test
    public void schemaOneIsOneInterstitialOfFiveSeconds() throws Exception {
        JSONObject v1 = new JSONObject().put("schemaVersion", 1).put("packageName", "com.lordavio.tv").put("issuedAt", NOW)
                .put("expiresAt", NOW + 60_000L).put("intervalEpisodes", 3).put("enabled", true)
                .put("sources", new JSONArray().put(source("ima", "https://media.example/ad-media/vast.xml")));
        AdConfig config = AppUtils.parseAdConfig(NOW, v1.toString());
        AdPlacement interstitial = config.getActivePlacement(AdFormat.INTERSTITIAL);
        assertEquals(5, interstitial.durationSeconds);
        assertEquals(3, config.interval);
        assertFalse(config.placements.containsKey(AdFormat.SPLASH));
    }
}
