package app.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.series.UpdatePolicy;
import app.ui.ConnectionHolder;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** How the update policy's mode, minimum version and beta programme decide the offer (this build is 133). */
@RunWith(RobolectricTestRunner.class)
public class UpdatePolicyParserTest {
    @Test
    public void theModeFollowsTheMinimumVersionAndTheServerMode() throws Exception {
        // A minimum above this build makes the offer required whatever the server's mode.
        assertEquals("required", parse(policy("stable", false, 140, "recommended")).mode);
        assertEquals("required", parse(policy("stable", false, 120, "required")).mode);
        UpdatePolicy recommended = parse(policy("stable", false, 120, "recommended"));
        assertEquals("recommended", recommended.mode);
        assertEquals(141L, recommended.update.versionCode);
        // A build signed by another key is not offered, so nothing is required.
        UpdatePolicy foreign = DataParsers.parseUpdatePolicy(35, policy("stable", false, 140, "required"), "ab".repeat(32));
        assertNull(foreign.update);
        assertEquals("none", foreign.mode);
    }

    @Test
    public void aBetaOfferNeedsTheDeviceInTheProgramme() throws Exception {
        try {
            parse(policy("beta", false, 120, "recommended"));
            throw new AssertionError("beta offer parsed for a device outside the programme");
        } catch (IllegalArgumentException refused) {
            assertEquals("此设备未加入 Beta 计划", refused.getMessage());
        }
        UpdatePolicy enrolled = parse(policy("beta", true, 120, "recommended"));
        assertTrue(enrolled.betaEligible);
        assertEquals("beta", enrolled.update.channel);
    }

    private static UpdatePolicy parse(String json) throws Exception {
        return DataParsers.parseUpdatePolicy(35, json, ConnectionHolder.EXPECTED_SIGNER);
    }

    /** A policy offering version 1.4.1 (141) on the given channel, as the update host writes it. */
    public static String policy(String channel, boolean betaEligible, long minimumVersionCode, String mode) throws Exception {
        String versionName = "1.4.1";
        String apk = "hongguotv-" + versionName + "-release.apk";
        JSONObject update = new JSONObject().put("schema", 2).put("packageName", "com.lordavio.tv").put("versionCode", 141)
                .put("versionName", versionName).put("minSdk", 26).put("signerSha256", ConnectionHolder.EXPECTED_SIGNER)
                .put("channel", channel).put("notes", "")
                .put("apk", new JSONObject().put("name", apk).put("size", 211).put("sha256", "9b".repeat(32))
                        .put("url", "https://updates.app.example/downloads/" + versionName + "/" + apk));
        return new JSONObject().put("schemaVersion", 1).put("policyVersion", 1).put("upgradeMode", mode)
                .put("minimumVersionCode", minimumVersionCode).put("update", update)
                .put("beta", new JSONObject().put("eligible", betaEligible)).toString();
    }
}
