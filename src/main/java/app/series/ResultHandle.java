package app.series;

import app.util2.MediaUtils;

import java.io.Closeable;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * An open video stream. connect learns the size, keeps the first bytes, and for an encrypted
 * (CENC, AES-CTR) fragmented MP4 reads the file header and every fragment's sample table, so the
 * player's data source can decrypt any byte range: prepared holds the header rewritten to a clear
 * one and the encrypted ranges with their IVs. Bytes are read with HTTP range requests, from the
 * backup URL when the main one fails. close cancels reads in flight and later ones.
 */
public final class ResultHandle implements Closeable {
    // The first read; usually holds ftyp and moov.
    private static final int FIRST_READ = 256 * 1024;
    private static final int MAX_HEADER = 16 * 1024 * 1024;
    private static final int MAX_FRAGMENT_HEADER = 4 * 1024 * 1024;
    private static final int MAX_BOXES = 200_000;

    /** The app's HTTP client; its OkHttp client makes the range requests. */
    public final net.HttpClient client;
    public final Source source;
    // The same source under the name other callers read.
    public final Source info;
    /** Stream size in bytes, known after connect. */
    public long size;
    // The same size under the name other callers read.
    public long length;
    /** The size the server reported; 0 until the first range answer, which later answers must match. */
    public long totalSize;
    /** The stream's first bytes, read once and served from memory. */
    public byte[] cachedBytes = new byte[0];
    public volatile boolean cancelled;
    public final Encryption encryption;
    public PreparedAudio prepared = new PreparedAudio(new byte[0], Collections.<EncryptedSample>emptyList());

    private boolean connected;
    private volatile Call inFlight;

    public ResultHandle(net.HttpClient client, Source source) {
        this.client = client;
        this.source = source;
        this.info = source;
        this.encryption = new Encryption(source.key);
        this.size = source.size;
        this.length = source.size;
    }

    /** Opens the stream once; later calls do nothing. */
    public synchronized void connect() {
        if (connected) {
            return;
        }
        try {
            int first = (int) (source.size > 0 ? Math.min(source.size, FIRST_READ) : FIRST_READ);
            ByteRange head = readRange(0, first - 1L);
            size = length = head.total;
            cachedBytes = head.bytes;
            if (encryption.key != null) {
                prepared = prepare();
            }
            connected = true;
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    /** The same as connect, under the name other callers use. */
    public void load() {
        connect();
    }

    /**
     * The bytes [start, endInclusive] as stored (still encrypted); the end is cut at the stream's
     * end. A cancelled handle throws.
     */
    public ByteRange readRange(long start, long endInclusive) {
        if (start < 0 || endInclusive < start || endInclusive - start >= Integer.MAX_VALUE) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        try {
            return read(source.mainUrl, start, endInclusive);
        } catch (IOException e) {
            if (cancelled || source.backupUrl.equals(source.mainUrl)) {
                throw sneakyThrow(e);
            }
            try {
                return read(source.backupUrl, start, endInclusive);
            } catch (IOException again) {
                e.addSuppressed(again);
                throw sneakyThrow(e);
            }
        }
    }

    /** The same as readRange, under the name the data source uses. */
    public ByteRange readEncrypted(long start, long endInclusive) {
        return readRange(start, endInclusive);
    }

    private ByteRange read(String url, long start, long endInclusive) throws IOException {
        if (cancelled) {
            throw new IOException("\u64ad\u653e\u8bf7\u6c42\u5df2\u53d6\u6d88");
        }
        MediaUtils.checkDeadline();
        Request request = new Request.Builder().url(url).header("Range", "bytes=" + start + "-" + endInclusive).build();
        Call call = client.okHttp.newCall(request);
        inFlight = call;
        try (Response response = call.execute()) {
            ByteRange range = (ByteRange) new RangeResponseParser(endInclusive, start, this).parse(response);
            if (totalSize == 0) {
                totalSize = range.total;
            }
            return range;
        } finally {
            inFlight = null;
        }
    }

    @Override
    public void close() {
        cancelled = true;
        Call call = inFlight;
        if (call != null) {
            call.cancel();
        }
    }

    // ---- the MP4 walk ----

    // Bytes [offset, offset + count) from memory when the first read holds them, else from the server.
    private byte[] bytesAt(long offset, int count) {
        if (offset + count <= cachedBytes.length) {
            return Arrays.copyOfRange(cachedBytes, (int) offset, (int) offset + count);
        }
        return readRange(offset, offset + count - 1).bytes;
    }

    /**
     * Walks the top-level boxes: the header ends after moov, and each moof gives the sample ranges
     * of its fragment. mdat payloads are skipped without being read.
     */
    private PreparedAudio prepare() throws IOException {
        long offset = 0;
        long headerEnd = -1;
        byte[] moov = null;
        List<EncryptedSample> samples = new ArrayList<>();
        int ivSize = 8;
        for (int boxes = 0; offset < size; boxes++) {
            if (boxes > MAX_BOXES) {
                throw new IOException("\u89c6\u9891\u683c\u5f0f\u5f02\u5e38");
            }
            byte[] head = bytesAt(offset, (int) Math.min(16, size - offset));
            if (head.length < 8) {
                break;
            }
            long boxSize = u32(head, 0);
            String type = new String(head, 4, 4, StandardCharsets.ISO_8859_1);
            if (boxSize == 1 && head.length >= 16) {
                boxSize = u64(head, 8);
            } else if (boxSize == 0) {
                boxSize = size - offset;
            }
            if (boxSize < 8 || offset + boxSize > size) {
                throw new IOException("\u89c6\u9891\u683c\u5f0f\u5f02\u5e38");
            }
            if (type.equals("moov")) {
                if (boxSize > MAX_HEADER) {
                    throw new IOException("\u89c6\u9891\u683c\u5f0f\u5f02\u5e38");
                }
                moov = bytesAt(offset, (int) boxSize);
                headerEnd = offset + boxSize;
                ivSize = perSampleIvSize(moov);
            } else if (type.equals("moof")) {
                if (boxSize > MAX_FRAGMENT_HEADER) {
                    throw new IOException("\u89c6\u9891\u683c\u5f0f\u5f02\u5e38");
                }
                readFragment(bytesAt(offset, (int) boxSize), offset, ivSize, samples);
            }
            offset += boxSize;
        }
        if (moov == null) {
            throw new IOException("\u89c6\u9891\u7f3a\u5c11\u6587\u4ef6\u5934");
        }
        byte[] header = bytesAt(0, (int) headerEnd);
        clearProtection(header);
        return new PreparedAudio(header, Collections.unmodifiableList(samples));
    }

    // tenc's default per-sample IV size (8 when absent or 0, the CENC default in use).
    private static int perSampleIvSize(byte[] moov) {
        int at = indexOfType(moov, "tenc", 0);
        // After the full box header: two reserved bytes, isProtected, then the IV size at +15.
        if (at < 0 || at + 16 > moov.length) {
            return 8;
        }
        int ivSize = moov[at + 15] & 255;
        return ivSize == 8 || ivSize == 16 ? ivSize : 8;
    }

    /** Adds the encrypted ranges of one moof's tracks: trun gives positions, senc the IVs. */
    private static void readFragment(byte[] moof, long moofOffset, int ivSize, List<EncryptedSample> out) throws IOException {
        for (int traf = childOffset(moof, 8, moof.length, "traf"); traf >= 0;
                traf = childOffset(moof, traf + (int) u32(moof, traf), moof.length, "traf")) {
            int trafEnd = traf + (int) u32(moof, traf);
            int tfhd = childOffset(moof, traf + 8, trafEnd, "tfhd");
            int trun = childOffset(moof, traf + 8, trafEnd, "trun");
            int senc = childOffset(moof, traf + 8, trafEnd, "senc");
            if (tfhd < 0 || trun < 0) {
                continue;
            }
            // tfhd: base data offset (flag 1), else the moof start; default sample size (flag 0x10).
            int tfhdFlags = flags(moof, tfhd);
            int p = tfhd + 12 + 4;
            long base = moofOffset;
            if ((tfhdFlags & 0x1) != 0) {
                base = u64(moof, p);
                p += 8;
            }
            if ((tfhdFlags & 0x2) != 0) {
                p += 4;
            }
            if ((tfhdFlags & 0x8) != 0) {
                p += 4;
            }
            long defaultSize = (tfhdFlags & 0x10) != 0 ? u32(moof, p) : 0;
            // trun: sample count, data offset (flag 1), first sample flags (4), then per sample.
            int trunFlags = flags(moof, trun);
            int count = (int) u32(moof, trun + 12);
            int q = trun + 16;
            long position = base;
            if ((trunFlags & 0x1) != 0) {
                position = base + (int) u32(moof, q);
                q += 4;
            }
            if ((trunFlags & 0x4) != 0) {
                q += 4;
            }
            long[] starts = new long[count];
            long[] sizes = new long[count];
            for (int i = 0; i < count; i++) {
                if ((trunFlags & 0x100) != 0) {
                    q += 4;
                }
                long sampleSize = defaultSize;
                if ((trunFlags & 0x200) != 0) {
                    sampleSize = u32(moof, q);
                    q += 4;
                }
                if ((trunFlags & 0x400) != 0) {
                    q += 4;
                }
                if ((trunFlags & 0x800) != 0) {
                    q += 4;
                }
                starts[i] = position;
                sizes[i] = sampleSize;
                position += sampleSize;
            }
            if (senc < 0) {
                continue;
            }
            // senc: per sample an IV, then with flag 2 the (clear, protected) subsample pairs.
            int sencFlags = flags(moof, senc);
            int entries = (int) u32(moof, senc + 12);
            if (entries != count) {
                throw new IOException("\u89c6\u9891\u52a0\u5bc6\u4fe1\u606f\u4e0d\u5b8c\u6574");
            }
            int r = senc + 16;
            for (int i = 0; i < count; i++) {
                byte[] iv = Arrays.copyOf(Arrays.copyOfRange(moof, r, r + ivSize), 16);
                r += ivSize;
                if ((sencFlags & 0x2) == 0) {
                    out.add(new EncryptedSample(starts[i], starts[i] + sizes[i], 0, iv));
                    continue;
                }
                int pairs = u16(moof, r);
                r += 2;
                long at = starts[i];
                long protectedSoFar = 0;
                for (int k = 0; k < pairs; k++) {
                    int clear = u16(moof, r);
                    long protectedBytes = u32(moof, r + 2);
                    r += 6;
                    at += clear;
                    if (protectedBytes > 0) {
                        out.add(new EncryptedSample(at, at + protectedBytes, protectedSoFar, iv));
                    }
                    at += protectedBytes;
                    protectedSoFar += protectedBytes;
                }
            }
        }
    }

    /**
     * Makes the header describe a clear stream: each protected sample entry (encv, enca) takes back
     * its original format from frma, and its sinf box becomes a free box. Lengths stay the same, so
     * the header can be written over the stream's first bytes.
     */
    private static void clearProtection(byte[] header) {
        for (int sinf = indexOfType(header, "sinf", 0); sinf >= 0; sinf = indexOfType(header, "sinf", sinf + 8)) {
            int frma = childOffset(header, sinf + 8, sinf + (int) u32(header, sinf), "frma");
            for (String protectedType : new String[] {"encv", "enca"}) {
                int entry = lastIndexOfType(header, protectedType, sinf);
                if (frma >= 0 && entry >= 0 && entry + u32(header, entry) >= sinf + u32(header, sinf)) {
                    System.arraycopy(header, frma + 8, header, entry + 4, 4);
                }
            }
            header[sinf + 4] = 'f';
            header[sinf + 5] = 'r';
            header[sinf + 6] = 'e';
            header[sinf + 7] = 'e';
        }
    }

    // The offset of the first child box of the given type among the boxes in [from, to), or -1.
    private static int childOffset(byte[] data, int from, int to, String type) {
        int at = from;
        while (at + 8 <= to) {
            long boxSize = u32(data, at);
            if (boxSize < 8 || at + boxSize > to) {
                return -1;
            }
            if (typeAt(data, at, type)) {
                return at;
            }
            at += (int) boxSize;
        }
        return -1;
    }

    // The offset of the first box header of the type at or after from whose size fits the data, or -1.
    private static int indexOfType(byte[] data, String type, int from) {
        for (int at = Math.max(0, from); at + 8 <= data.length; at++) {
            if (typeAt(data, at, type) && u32(data, at) >= 8 && at + u32(data, at) <= data.length) {
                return at;
            }
        }
        return -1;
    }

    private static int lastIndexOfType(byte[] data, String type, int before) {
        for (int at = before - 8; at >= 0; at--) {
            if (typeAt(data, at, type) && u32(data, at) >= 8 && at + u32(data, at) <= data.length) {
                return at;
            }
        }
        return -1;
    }

    private static boolean typeAt(byte[] data, int at, String type) {
        return data[at + 4] == type.charAt(0) && data[at + 5] == type.charAt(1) && data[at + 6] == type.charAt(2)
                && data[at + 7] == type.charAt(3);
    }

    private static int flags(byte[] data, int box) {
        return ((data[box + 9] & 255) << 16) | ((data[box + 10] & 255) << 8) | (data[box + 11] & 255);
    }

    private static int u16(byte[] data, int at) {
        return ((data[at] & 255) << 8) | (data[at + 1] & 255);
    }

    private static long u32(byte[] data, int at) {
        return ((long) (data[at] & 255) << 24) | ((data[at + 1] & 255) << 16) | ((data[at + 2] & 255) << 8) | (data[at + 3] & 255);
    }

    private static long u64(byte[] data, int at) {
        return (u32(data, at) << 32) | u32(data, at + 4);
    }

    /** Where a video's bytes are and how to read them: from the video model API. */
    public static final class Source {
        public final String videoId;
        public final String mainUrl;
        public final String backupUrl;
        /** Size from the model; 0 when unknown, the stream's answer then tells. */
        public final long size;
        /** The AES-128 content key, or null for a clear stream. */
        public final byte[] key;
        /** The quality label ("720p"), shown through LocalizedStrings. */
        public final String labelRes;
        // The same label under the name other callers read.
        public final String quality;

        public Source(String videoId, String mainUrl, String backupUrl, long size, byte[] key, String labelRes) {
            this.videoId = videoId;
            this.mainUrl = mainUrl;
            this.backupUrl = backupUrl;
            this.size = size;
            this.key = key;
            this.labelRes = labelRes;
            this.quality = labelRes;
        }
    }

    /** The stream's content key; key is null for a clear stream. */
    public static final class Encryption {
        public final byte[] key;

        public Encryption(byte[] key) {
            this.key = key;
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
