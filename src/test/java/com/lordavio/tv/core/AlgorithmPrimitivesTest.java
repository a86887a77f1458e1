package com.lordavio.tv.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import bridge.BridgeException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import org.json.JSONObject;
import org.junit.Test;

/** The signer's byte-level operations, as the native half calls them: JSON in, JSON out. */
public class AlgorithmPrimitivesTest {
    private final AlgorithmPrimitives primitives = new AlgorithmPrimitives();

    private JSONObject call(String request) throws Exception {
        return new JSONObject(new String(primitives.invokeUtf8(request.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8));
    }

    private static String b64(byte[] bytes) {
        return Base64.getEncoder().encodeToString(bytes);
    }

    private byte[] data(String request) throws Exception {
        return Base64.getDecoder().decode(call(request).getString("data"));
    }

    private void assertCode(String code, String request) {
        try {
            primitives.invokeUtf8(request.getBytes(StandardCharsets.UTF_8));
            fail("expected " + code);
        } catch (BridgeException e) {
            assertEquals(code, e.getMessage());
        }
    }

    @Test
    public void answersDigestHmacAesAndGzipRequests() throws Exception {
        byte[] input = "hello signer".getBytes(StandardCharsets.UTF_8);
        String in = b64(input);
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest(input),
            data("{\"op\":\"hash\",\"algorithm\":\"SHA-256\",\"data\":\"" + in + "\"}"));
        // SM3 of "abc", the standard's own example.
        assertEquals("66c7f0f462eeedd9d1f2d46bdc10e4e24167c4875cf2f7a2297da02b8f4ba8e0",
            hex(data("{\"op\":\"hash\",\"algorithm\":\"SM3\",\"data\":\"" + b64("abc".getBytes(StandardCharsets.UTF_8)) + "\"}")));

        byte[] key = "k3y".getBytes(StandardCharsets.UTF_8);
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        assertArrayEquals(mac.doFinal(input),
            data("{\"op\":\"hmac\",\"algorithm\":\"HmacSHA256\",\"key\":\"" + b64(key) + "\",\"data\":\"" + in + "\"}"));

        String aesKey = b64(new byte[16]);
        String iv = b64(new byte[16]);
        byte[] sealed = data("{\"op\":\"aes\",\"mode\":\"CBC/PKCS5Padding\",\"direction\":\"encrypt\",\"key\":\"" + aesKey
            + "\",\"iv\":\"" + iv + "\",\"data\":\"" + in + "\"}");
        assertEquals(16, sealed.length);
        assertArrayEquals(input, data("{\"op\":\"aes\",\"mode\":\"CBC/PKCS5Padding\",\"direction\":\"decrypt\",\"key\":\"" + aesKey
            + "\",\"iv\":\"" + iv + "\",\"data\":\"" + b64(sealed) + "\"}"));

        byte[] zipped = data("{\"op\":\"gzip\",\"data\":\"" + in + "\"}");
        assertArrayEquals(input, data("{\"op\":\"gunzip\",\"data\":\"" + b64(zipped) + "\"}"));
        assertEquals("hello signer", call("{\"op\":\"decodeUtf8\",\"data\":\"" + in + "\"}").getString("value"));
        assertEquals(3, data("{\"op\":\"random\",\"bytes\":3}").length);
    }

    @Test
    public void rejectsOversizedAndMalformedRequests() {
        StringBuilder big = new StringBuilder("{\"op\":\"utf8\",\"value\":\"");
        for (int i = 0; i < 393216; i++) big.append('a');
        assertCode("bridge_input", big.append("\"}").toString());
        assertCode("bridge_contract", "{\"data\":\"AA==\"}");
        assertCode("bridge_contract", "{\"op\":\"hmac\",\"algorithm\":\"HmacMD5\",\"key\":\"AA==\",\"data\":\"AA==\"}");
        assertCode("bridge_contract", "{\"op\":\"aes\",\"mode\":\"CBC/PKCS5Padding\",\"direction\":\"encrypt\",\"key\":\""
            + b64(new byte[15]) + "\",\"iv\":\"" + b64(new byte[16]) + "\",\"data\":\"AA==\"}");
        assertCode("bridge_contract", "{\"op\":\"hash\",\"algorithm\":\"SHA-1\",\"data\":\"AA==\"}");
        assertCode("bridge_contract", "{\"op\":\"gunzip\",\"data\":\"not base64!\"}");
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }
}
