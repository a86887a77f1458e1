/*
 * Wraps an optional registration JSON object and derives a fingerprint string from it, without
 * exposing the object in toString.
 */
package app.series;

import app.sync.ArrayCopy;
import app.ui.SwitchTransform;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONObject;

public final class DeviceRegistration {
    public final JSONObject registration;

    public DeviceRegistration(JSONObject registration) {
        this.registration = registration;
    }

    /**
     * Hashes the UTF-8 bytes of the JSON text with SHA-256, then hands the 32-byte digest to
     * ArrayCopy.join with a SwitchTransform built from 17 to produce the returned string.
     */
    public final String fingerprint() throws NoSuchAlgorithmException {
        MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
        JSONObject json = this.registration;
        String source;
        // Without a registration the digest is taken over a fixed marker.
        if (json == null || (source = json.toString()) == null) {
            source = "logout";
        }
        byte[] bytes = source.getBytes(kotlin.text.Charsets.UTF_8);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        byte[] digest = messageDigest.digest(bytes);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(digest, "digest(...)");
        return ArrayCopy.join(digest, new SwitchTransform(17));
    }

    /**
     * Returns fixed text only, so printing this object shows none of the registration fields.
     */
    @Override
    public final String toString() {
        return "DeviceAccountRegistration(\u8d26\u53f7\u8d44\u6599\u5df2\u9690\u85cf)";
    }
}
