/* Stand-in for the video model API and the stream host: CENC (AES-CTR) fragmented MP4 per episode, served with HTTP ranges. */
package standin;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

import standin.DataSet.Episode;
import standin.StandInServer.Request;
import standin.StandInServer.Response;

final class StreamApi {
    static final String MODEL_PATH = "/reading/bookapi/video/model/v1/";
    private static final Pattern STREAM_PATH = Pattern.compile("/video/([0-9]{1,30})/720p\\.mp4");
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d*)-(\\d*)");
    private static final int SAMPLE_BYTES = 2048;
    private static final int SAMPLES_PER_FRAGMENT = 10;
    private static final int IV_SIZE = 8;

    private final DataSet data;
    // Content keys are made per server run: the video model is the only place that hands them out.
    private final byte[] keySecret = new byte[32];
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();

    StreamApi(DataSet data) {
        this.data = data;
        new SecureRandom().nextBytes(keySecret);
    }

    Response handle(Request r) throws GeneralSecurityException, JSONException {
        if (r.path.equals(MODEL_PATH)) {
            return videoModel(r);
        }
        Matcher m = STREAM_PATH.matcher(r.path);
        if (m.matches()) {
            Episode e = data.byVid.get(m.group(1));
            if (e == null || e.broken) {
                return new Response(404, "text/plain", "no such video".getBytes(StandardCharsets.UTF_8));
            }
            return ranged(r, "video/mp4", files.computeIfAbsent(e.vid, vid -> encryptedMp4(e)));
        }
        return null;
    }

    private Response videoModel(Request r) throws GeneralSecurityException, JSONException {
        Episode e = data.byVid.get(r.param("video_id"));
        if (e == null) {
            return Response.ok(new JSONObject().put("code", 404).put("message", "video not found"));
        }
        byte[] file = files.computeIfAbsent(e.vid, vid -> encryptedMp4(e));
        String url = "https://stream.example/video/" + e.vid + "/720p.mp4";
        JSONObject quality = new JSONObject().put("definition", "720p").put("quality_desc", "720p").put("quality", "720")
                .put("vwidth", 640).put("vheight", 360).put("height", 360)
                .put("main_url", url).put("backup_url", url + "?backup=1")
                .put("size", file.length).put("vtype", "mp4").put("codec_type", "h264")
                .put("encrypt", true)
                .put("encryption", new JSONObject().put("scheme", "cenc").put("kid", hex(kid(e.vid)))
                        .put("key", hex(contentKey(e.vid))).put("iv_size", IV_SIZE));
        JSONObject model = new JSONObject().put("video_id", e.vid).put("series_id", e.series.id)
                .put("vid_index", e.index).put("duration", e.durationSeconds)
                .put("video_list", new JSONObject().put("video_1", quality));
        return Response.ok(new JSONObject().put("code", 0).put("message", "success").put("data", model));
    }

    /** Answers a Range request with 206 and Content-Range, a plain GET with the whole body. */
    static Response ranged(Request r, String type, byte[] body) {
        String range = r.header("Range");
        long total = body.length;
        if (range == null) {
            return new Response(200, type, body).header("Accept-Ranges", "bytes");
        }
        Matcher m = RANGE.matcher(range.trim());
        long start;
        long end;
        if (!m.matches() || (m.group(1).isEmpty() && m.group(2).isEmpty())) {
            return unsatisfiable(total);
        }
        if (m.group(1).isEmpty()) {
            // "bytes=-n": the last n bytes.
            long suffix = Long.parseLong(m.group(2));
            start = Math.max(0, total - suffix);
            end = total - 1;
        } else {
            start = Long.parseLong(m.group(1));
            end = m.group(2).isEmpty() ? total - 1 : Math.min(Long.parseLong(m.group(2)), total - 1);
        }
        if (start >= total || end < start) {
            return unsatisfiable(total);
        }
        byte[] part = java.util.Arrays.copyOfRange(body, (int) start, (int) end + 1);
        return new Response(206, type, part).header("Accept-Ranges", "bytes")
                .header("Content-Range", "bytes " + start + "-" + end + "/" + total);
    }

    private static Response unsatisfiable(long total) {
        return new Response(416, "text/plain", new byte[0]).header("Content-Range", "bytes */" + total);
    }

    // ---- keys ----

    private byte[] contentKey(String vid) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(keySecret, "HmacSHA256"));
            return java.util.Arrays.copyOf(mac.doFinal(("key:" + vid).getBytes(StandardCharsets.UTF_8)), 16);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] kid(String vid) {
        return java.util.Arrays.copyOf(sha256("kid:" + vid), 16);
    }

    private static byte[] sha256(String text) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    static String hex(byte[] bytes) {
        StringBuilder out = new StringBuilder();
        for (byte b : bytes) {
            out.append(String.format("%02x", b & 255));
        }
        return out.toString();
    }

    // ---- the file ----

    /** The clear frames of an episode: one per second, text that names the video and frame. */
    private static byte[] clearSample(String vid, int index) {
        byte[] sample = new byte[SAMPLE_BYTES];
        byte[] label = ("lordavio stand-in video " + vid + " frame " + index + "\n").getBytes(StandardCharsets.US_ASCII);
        for (int i = 0; i < sample.length; i++) {
            sample[i] = label[i % label.length];
        }
        return sample;
    }

    /**
     * ftyp, moov (one encv track whose sinf names scheme cenc with an 8-byte per-sample IV and the
     * KID), then per fragment moof (tfhd, tfdt, trun, saiz, saio, senc) and mdat. Whole samples are
     * encrypted with AES-128-CTR, the counter being the sample IV followed by eight zero bytes.
     */
    private byte[] encryptedMp4(Episode e) {
        try {
            int samples = e.durationSeconds;
            byte[] key = contentKey(e.vid);
            ByteArrayOutputStream file = new ByteArrayOutputStream();
            file.write(box("ftyp", cat(ascii("isom"), u32(512), ascii("isom"), ascii("iso6"), ascii("dash"), ascii("avc1"))));
            file.write(moov(e, samples));
            for (int first = 0, seq = 1; first < samples; first += SAMPLES_PER_FRAGMENT, seq++) {
                int count = Math.min(SAMPLES_PER_FRAGMENT, samples - first);
                byte[][] ivs = new byte[count][];
                ByteArrayOutputStream mdat = new ByteArrayOutputStream();
                for (int i = 0; i < count; i++) {
                    int index = first + i;
                    ivs[i] = java.util.Arrays.copyOf(sha256("iv:" + e.vid + ":" + index), IV_SIZE);
                    Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
                    cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"),
                            new IvParameterSpec(java.util.Arrays.copyOf(ivs[i], 16)));
                    mdat.write(cipher.doFinal(clearSample(e.vid, index)));
                }
                file.write(moof(seq, first, count, ivs));
                file.write(box("mdat", mdat.toByteArray()));
            }
            return file.toByteArray();
        } catch (IOException | GeneralSecurityException ex) {
            throw new IllegalStateException(ex);
        }
    }

    private byte[] moov(Episode e, int samples) throws IOException {
        long durationMs = samples * 1000L;
        byte[] matrix = cat(u32(0x00010000), u32(0), u32(0), u32(0), u32(0x00010000), u32(0), u32(0), u32(0), u32(0x40000000));
        byte[] mvhd = fullBox("mvhd", 0, 0, cat(u32(0), u32(0), u32(1000), u32(durationMs), u32(0x00010000), u16(0x0100),
                new byte[10], matrix, new byte[24], u32(2)));
        byte[] tkhd = fullBox("tkhd", 0, 3, cat(u32(0), u32(0), u32(1), u32(0), u32(durationMs), new byte[8], u16(0), u16(0),
                u16(0), u16(0), matrix, u32(640L << 16), u32(360L << 16)));
        byte[] mdhd = fullBox("mdhd", 0, 0, cat(u32(0), u32(0), u32(1000), u32(durationMs), u16(0x55c4), u16(0)));
        byte[] hdlr = fullBox("hdlr", 0, 0, cat(u32(0), ascii("vide"), new byte[12], ascii("VideoHandler\0")));
        byte[] vmhd = fullBox("vmhd", 0, 1, new byte[8]);
        byte[] dinf = box("dinf", fullBox("dref", 0, 0, cat(u32(1), fullBox("url ", 0, 1, new byte[0]))));
        byte[] sinf = box("sinf", cat(
                box("frma", ascii("avc1")),
                fullBox("schm", 0, 0, cat(ascii("cenc"), u32(0x00010000))),
                box("schi", fullBox("tenc", 0, 0, cat(new byte[]{0, 0, 1, (byte) IV_SIZE}, kid(e.vid))))));
        byte[] avcC = box("avcC", new byte[]{1, 0x42, (byte) 0xC0, 0x1E, (byte) 0xFF, (byte) 0xE0, 0});
        byte[] encv = box("encv", cat(new byte[6], u16(1), new byte[16], u16(640), u16(360), u32(0x00480000), u32(0x00480000),
                u32(0), u16(1), new byte[32], u16(0x0018), u16(0xFFFF), avcC, sinf));
        byte[] stbl = box("stbl", cat(
                fullBox("stsd", 0, 0, cat(u32(1), encv)),
                fullBox("stts", 0, 0, u32(0)),
                fullBox("stsc", 0, 0, u32(0)),
                fullBox("stsz", 0, 0, cat(u32(0), u32(0))),
                fullBox("stco", 0, 0, u32(0))));
        byte[] trak = box("trak", cat(tkhd, box("mdia", cat(mdhd, hdlr, box("minf", cat(vmhd, dinf, stbl))))));
        byte[] mvex = box("mvex", fullBox("trex", 0, 0, cat(u32(1), u32(1), u32(0), u32(0), u32(0))));
        return box("moov", cat(mvhd, trak, mvex));
    }

    private static byte[] moof(int sequence, int firstSample, int count, byte[][] ivs) throws IOException {
        byte[] mfhd = fullBox("mfhd", 0, 0, u32(sequence));
        byte[] tfhd = fullBox("tfhd", 0, 0x020000, u32(1));
        byte[] tfdt = fullBox("tfdt", 1, 0, u64(firstSample * 1000L));
        byte[] saiz = fullBox("saiz", 0, 0, cat(new byte[]{(byte) IV_SIZE}, u32(count)));
        ByteArrayOutputStream ivBytes = new ByteArrayOutputStream();
        for (byte[] iv : ivs) {
            ivBytes.write(iv);
        }
        byte[] senc = fullBox("senc", 0, 0, cat(u32(count), ivBytes.toByteArray()));
        // trun: data offset, first-sample flags (sync), then duration and size per sample.
        int trunLength = 12 + 4 + 4 + 4 + count * 8;
        int saioLength = 12 + 4 + 4;
        int trafLength = 8 + tfhd.length + tfdt.length + trunLength + saiz.length + saioLength + senc.length;
        int moofLength = 8 + mfhd.length + trafLength;
        // saio points at the first IV inside senc, counted from the start of moof.
        int sencDataOffset = 8 + mfhd.length + 8 + tfhd.length + tfdt.length + trunLength + saiz.length + saioLength + 16;
        byte[] saio = fullBox("saio", 0, 0, cat(u32(1), u32(sencDataOffset)));
        ByteArrayOutputStream entries = new ByteArrayOutputStream();
        for (int i = 0; i < count; i++) {
            entries.write(cat(u32(1000), u32(SAMPLE_BYTES)));
        }
        byte[] trun = fullBox("trun", 0, 0x000305, cat(u32(count), u32(moofLength + 8), u32(0x02000000), entries.toByteArray()));
        byte[] traf = box("traf", cat(tfhd, tfdt, trun, saiz, saio, senc));
        return box("moof", cat(mfhd, traf));
    }

    // ---- box writing ----

    static byte[] box(String type, byte[] payload) {
        return cat(u32(8L + payload.length), ascii(type), payload);
    }

    static byte[] fullBox(String type, int version, int flags, byte[] payload) {
        return box(type, cat(new byte[]{(byte) version, (byte) (flags >> 16), (byte) (flags >> 8), (byte) flags}, payload));
    }

    static byte[] cat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.writeBytes(part);
        }
        return out.toByteArray();
    }

    static byte[] ascii(String text) {
        return text.getBytes(StandardCharsets.US_ASCII);
    }

    static byte[] u16(int value) {
        return new byte[]{(byte) (value >> 8), (byte) value};
    }

    static byte[] u32(long value) {
        return new byte[]{(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};
    }

    static byte[] u64(long value) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (DataOutputStream data = new DataOutputStream(out)) {
            data.writeLong(value);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
