/*
 * Carries out single byte-level operations described by a JSON request and answers with JSON:
 * UTF-8 conversion, gzip, random bytes, digests, HMAC and AES-CBC. invokeUtf8 checks the request
 * size, parses the request and switches on its op string. It reads binary inputs through
 * decodeDataField and decodeBase64Field, which Base64-decode a named field and enforce a byte
 * limit, and usually returns the result as Base64 under data. Any failure other than a
 * BridgeException becomes BridgeException("bridge_contract"), so callers see only two error codes.
 * The shared SecureRandom is the only state kept between calls.
 */
package com.lordavio.tv.core;

import crypto.Sm3Digest;

import bridge.BridgeException;

import collections.ListUtils;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.Charsets;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import io.Closeables;

import org.json.JSONException;
import org.json.JSONObject;

public final class AlgorithmPrimitives {
    /**
     * Upper bound in bytes for decoded data fields, UTF-8 encoded utf8 values and gunzip output.
     */
    private static final int MAX_FIELD_BYTES = 262144;

    /**
     * Created once and reused by every random request rather than built per call.
     */
    public final SecureRandom secureRandom = new SecureRandom();

    /**
     * Runs one JSON-encoded operation request and returns the JSON-encoded result.
     */
    public final byte[] invokeUtf8(byte[] requestBytes) throws BridgeException {
        Intrinsics.checkNotNullParameter(requestBytes, "raw");
        String request = new String(requestBytes, Charsets.UTF_8);
        // The request is decoded and encoded again, so the size limit applies to the UTF-8 length
        // of the text that will be parsed.
        byte[] requestUtf8 = request.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(requestUtf8, "getBytes(...)");
        // Oversized requests fail with bridge_input before any JSON parsing; later failures use
        // other codes.
        if (requestUtf8.length > 393216) {
            throw new BridgeException("bridge_input");
        }
        try {
            JSONObject json = new JSONObject(request);
            byte[] output;
            // getString throws a JSONException when op is absent, which the catch below turns into
            // bridge_contract.
            String operation = json.getString("op");
            if (operation == null) {
                throw new IllegalArgumentException();
            }
            byte[] input;
            byte[] key;
            byte[] iv;
            switch (operation) {
                case "utf8":
                    String value = json.getString("value");
                    Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
                    output = value.getBytes(Charsets.UTF_8);
                    Intrinsics.checkNotNullExpressionValue(output, "getBytes(...)");
                    // A value whose UTF-8 form exceeds 262144 bytes is refused, matching the limit
                    // on decoded data.
                    if (output.length > MAX_FIELD_BYTES) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                    break;
                case "decodeUtf8":
                    // Unlike every other operation, this one returns early with text under a value
                    // key instead of Base64 under data.
                    JSONObject decoded = new JSONObject();
                    input = decodeDataField(json);
                    output = decoded.put("value", new String(input, Charsets.UTF_8)).toString().getBytes(Charsets.UTF_8);
                    Intrinsics.checkNotNullExpressionValue(output, "getBytes(...)");
                    return output;
                case "gzip":
                    ByteArrayOutputStream compressed = new ByteArrayOutputStream();
                    GZIPOutputStream gzip = new GZIPOutputStream(compressed);
                    // All data is written in one call. The bytes are read only after close,
                    // because close writes the gzip trailer, and reading earlier would give
                    // truncated output.
                    try {
                        gzip.write(decodeDataField(json));
                    } catch (Throwable throwable) {
                        try {
                            throw throwable;
                        } finally {
                            Closeables.closeFinally(gzip, throwable);
                        }
                    }
                    gzip.close();
                    output = compressed.toByteArray();
                    Intrinsics.checkNotNullExpressionValue(output, "toByteArray(...)");
                    break;
                case "gunzip":
                    // The compressed input is itself capped at 262144 decoded bytes before
                    // decompression starts.
                    GZIPInputStream gunzip = new GZIPInputStream(new ByteArrayInputStream(decodeDataField(json)));
                    try {
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        byte[] buffer = new byte[4096];
                        while (true) {
                            int read = gunzip.read(buffer);
                            // read returns -1 at end of stream, which ends the loop.
                            if (read < 0) {
                                break;
                            }
                            // The running total is checked before each write, so the output never
                            // exceeds MAX_FIELD_BYTES, however well the input compresses. For
                            // example, with 260000 bytes buffered, a read of 4096 gives 264096 and
                            // fails.
                            if (out.size() + read > MAX_FIELD_BYTES) {
                                throw new IllegalArgumentException("Failed requirement.");
                            }
                            out.write(buffer, 0, read);
                        }
                        output = out.toByteArray();
                    } catch (Throwable throwable) {
                        try {
                            throw throwable;
                        } finally {
                            Closeables.closeFinally(gunzip, throwable);
                        }
                    }
                    gunzip.close();
                    Intrinsics.checkNotNullExpressionValue(output, "use(...)");
                    break;
                case "random":
                    int bytes = json.getInt("bytes");
                    // Accepts 1 through 128 bytes; a count of 0 or 129 fails the requirement.
                    if (1 > bytes || bytes >= 129) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                    output = new byte[bytes];
                    secureRandom.nextBytes(output);
                    break;
                case "hash":
                    input = decodeDataField(json);
                    String algorithm = json.getString("algorithm");
                    if (algorithm != null) {
                        switch (algorithm) {
                            case "SM3":
                                // SM3 goes through Sm3Digest, which fills a 32-byte output buffer
                                // starting at offset 0.
                                Sm3Digest digest = new Sm3Digest();
                                digest.update(input, 0, input.length);
                                output = new byte[32];
                                digest.doFinal(0, output);
                                break;
                            case "MD5":
                            case "SHA-256":
                            case "SHA-512":
                                // These names go straight to MessageDigest.getInstance, so each
                                // case label must be a standard algorithm name.
                                output = MessageDigest.getInstance(algorithm).digest(input);
                                Intrinsics.checkNotNullExpressionValue(output, "digest(...)");
                                break;
                            default:
                                throw new IllegalArgumentException();
                        }
                    } else {
                        throw new IllegalArgumentException();
                    }
                    break;
                case "hmac":
                    String macAlgorithm = json.getString("algorithm");
                    // Only HmacSHA256 and HmacSHA512 pass; if algorithm is missing, getString
                    // throws before this check.
                    if (!ListUtils.listOf(new String[]{"HmacSHA256", "HmacSHA512"}).contains(macAlgorithm)) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                    Mac mac = Mac.getInstance(macAlgorithm);
                    // HMAC keys may be up to 128 bytes after decoding, and the key is labelled
                    // with the same algorithm name.
                    mac.init(new SecretKeySpec(decodeBase64Field(json, "key", 128), macAlgorithm));
                    output = mac.doFinal(decodeDataField(json));
                    break;
                case "aes":
                    String transform = json.getString("mode");
                    if (!ListUtils.listOf(new String[]{"CBC/NoPadding", "CBC/PKCS5Padding"}).contains(transform)) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                    // The key is capped at 32 bytes when decoded and must then be exactly 16, 24
                    // or 32 bytes, which selects AES-128, AES-192 or AES-256.
                    key = decodeBase64Field(json, "key", 32);
                    if (!ListUtils.listOf(new Integer[]{16, 24, 32}).contains(key.length)) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                    // The IV must be exactly one 16-byte AES block.
                    iv = decodeBase64Field(json, "iv", 16);
                    if (iv.length != 16) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                    String action = json.getString("direction");
                    if (!ListUtils.listOf(new String[]{"encrypt", "decrypt"}).contains(action)) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                    // The mode becomes, for example, AES/CBC/PKCS5Padding. With NoPadding the data
                    // length must be a multiple of 16, or doFinal throws and the caller gets
                    // bridge_contract.
                    Cipher cipher = Cipher.getInstance("AES/" + transform);
                    // The values 1 and 2 are Cipher.ENCRYPT_MODE and Cipher.DECRYPT_MODE. Because
                    // direction was already checked, anything other than encrypt means decrypt.
                    cipher.init(Intrinsics.areEqual(action, "encrypt") ? 1 : 2, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
                    output = cipher.doFinal(decodeDataField(json));
                    break;
                default:
                    throw new IllegalArgumentException();
            }
            // Reply shape for every operation except decodeUtf8. For example, random with bytes 3
            // gives three bytes, encoded as four Base64 characters under data.
            return new JSONObject()
                .put("data", Base64.getEncoder().encodeToString(output))
                .toString()
                .getBytes(Charsets.UTF_8);
        } catch (BridgeException exception) {
            // Any BridgeException raised inside the try is passed on unchanged rather than
            // rewrapped as bridge_contract.
            throw exception;
        } catch (Exception exception) {
            // JSON errors, malformed Base64, failed requirements and crypto or IO exceptions all
            // end up as this one code, with no detail kept.
            throw new BridgeException("bridge_contract");
        }
    }


    /**
     * Reads the Base64 data field that every operation uses for binary input, limited to 262144
     * decoded bytes.
     */
    public static byte[] decodeDataField(JSONObject json) throws JSONException {
        return decodeBase64Field(json, "data", MAX_FIELD_BYTES);
    }

    public static final byte[] decodeBase64Field(JSONObject json, String name, int maxBytes) throws JSONException {
        // The limit is checked only after the whole string is decoded. Malformed Base64 makes the
        // decoder throw IllegalArgumentException.
        byte[] decoded = Base64.getDecoder().decode(json.getString(name));
        if (decoded.length > maxBytes) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        return decoded;
    }

}
