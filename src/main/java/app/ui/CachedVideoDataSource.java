/*
 * Serves a byte range of a ResultHandle's stream to a reader and decrypts it on the fly. e(spec)
 * checks the requested start against the video size and sets position and bytesRemaining. read
 * then refills an internal buffer one chunk at a time. Each chunk joins bytes already in the
 * handle's cache with bytes fetched for the rest, overlays the prepared header at the stream
 * start, and, when a key exists, decrypts every sample overlapping the chunk with
 * SharedUtils.aesDecrypt in CTR mode. position, bytesRemaining, buffer and bufferOffset are shared
 * by e, read and close, so e must run before read.
 */
package app.ui;

import android.net.Uri;

import helpers.SharedUtils;
import app.series.EncryptedSample;
import app.series.PreparedAudio;
import app.series.ResultHandle;
import com.lordavio.tv.R;

import java.io.EOFException;
import java.io.IOException;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.List;

public final class CachedVideoDataSource extends J.c_2 {
    /**
     * Absolute stream offset of the next byte read hands out; each refill starts here.
     */
    public long position;
    /**
     * Bytes still allowed before read returns -1, fixed at open to the requested length clipped to
     * the video size.
     */
    public long bytesRemaining;
    /**
     * Index of the next unread byte in buffer; once it reaches buffer.length, the next read
     * fetches a new chunk.
     */
    public int bufferOffset;
    /**
     * Lets close call j() only when an open has happened since the last close.
     */
    public boolean opened;
    public Uri uri;
    public final ResultHandle video;
    public byte[] buffer;

    public CachedVideoDataSource(ResultHandle video) {
        super(true);
        this.video = video;
        // An empty buffer makes the first read after opening fetch a chunk, since bufferOffset 0
        // is already at its end.
        buffer = new byte[0];
    }

    @Override
    public final void close() {
        buffer = new byte[0];
        uri = null;
        // Clearing the flag before j() means a second close in a row skips j().
        if (opened) {
            opened = false;
            j();
        }
    }

    @Override
    public final long e(J.j_2 spec) throws IOException {
        k();
        uri = spec.a;
        long start = spec.e;
        this.position = start;
        long size = this.video.size;
        // A start equal to size is accepted and gives bytesRemaining 0, so read returns -1 at
        // once; only a start past the end fails.
        if (start > size) {
            throw new IOException(LocalizedStrings.get(R.string.video_range_invalid));
        }
        long length = spec.f;
        long available = size - start;
        // A length of -1 means read to the end. With size 1000 and start 200, length 500 gives
        // min(500, 800) = 500, and length -1 gives 800.
        bytesRemaining = length != -1L ? Math.min(length, available) : available;
        // Dropping any leftover buffer forces read to fetch a chunk at the new position instead of
        // serving bytes from the old one.
        buffer = new byte[0];
        bufferOffset = 0;
        opened = true;
        l(spec);
        return bytesRemaining;
    }

    @Override
    public final Uri p() {
        return uri;
    }

    @Override
    public final int read(byte[] target, int offset, int length) {
        try {
            // A zero-length request returns 0 even when the range is used up.
            if (length == 0) {
                return 0;
            }
            long remaining = this.bytesRemaining;
            if (remaining == 0L) {
                return -1;
            }
            // A new chunk is built only once every byte of the current buffer has been handed out.
            if (this.bufferOffset >= this.buffer.length) {
                ResultHandle video = this.video;
                long start = this.position;
                // A chunk is at most 524288 bytes and never more than what remains, so 100
                // remaining bytes give a 100-byte chunk.
                int chunkSize = (int) Math.min(524288L, remaining);
                if (1 > chunkSize || chunkSize >= 1048577 || start < 0L) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                if (video.cancelled) {
                    throw new IOException("\u64ad\u653e\u8bf7\u6c42\u5df2\u53d6\u6d88");
                }
                byte[] chunk;
                // A start at or past the size gives an empty chunk, which the empty-buffer check
                // below turns into an EOFException.
                if (start >= video.size) {
                    chunk = new byte[0];
                } else {
                    byte[] cached = video.cachedBytes;
                    // The cached part runs from start up to the smaller of end and the cache
                    // length; a cache ending before start gives a negative length, clamped to 0.
                    // With size 2000, start 1000 and a cache of 1500 bytes, end is 2000 and
                    // cachedCount is 500.
                    long end = Math.min(video.size, chunkSize + start);
                    long cachedLength = Math.min(end, cached.length) - start;
                    int cachedCount = (int) (cachedLength < 0L ? 0L : cachedLength);
                    byte[] encrypted;
                    if (cachedCount > 0) {
                        int from = (int) start;
                        encrypted = L1.h_2.J(cached, from, from + cachedCount);
                    } else {
                        encrypted = new byte[0];
                    }
                    // Whatever the cache does not hold yet is fetched from the source
                    long fetchStart = cachedCount + start;
                    // In that example fetchStart is 1500, so bytes 1500 through 1999 are
                    // requested; the second argument is an inclusive end, hence end - 1.
                    if (fetchStart < end) {
                        encrypted = L1.h_2.N(encrypted, video.readEncrypted(fetchStart, end - 1L).bytes);
                    }
                    byte[] key = video.encryption.key;
                    PreparedAudio prepared = video.prepared;
                    if (start < 0L) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                    // chunk is a separate array, so the header overlay and decryption below write
                    // into chunk and leave encrypted as it was.
                    chunk = Arrays.copyOf(encrypted, encrypted.length);
                    // Exclusive end of the bytes actually obtained, taken from encrypted.length
                    // rather than from end.
                    long chunkEnd = encrypted.length + start;
                    byte[] header = prepared.header;
                    // Only the part of the chunk lying before header.length is overlaid, the range
                    // from start to min(chunkEnd, header.length).
                    if (start < header.length) {
                        // The prepared header replaces the original bytes at the start of the stream
                        L1.h_2.G(0, (int) start, (int) Math.min(chunkEnd, header.length), header, chunk);
                    }
                    // Without a key, the chunk keeps the obtained bytes plus any header overlay.
                    if (key != null) {
                        List samples = prepared.samples;
                        int high = samples.size();
                        int first = 0;
                        // Binary search for the first sample that ends after the chunk start
                        while (first < high) {
                            // Addition binds tighter than >>>, so this is (first + high) >>> 1;
                            // the unsigned shift keeps the midpoint non-negative. The search
                            // relies on samples being ordered by end.
                            int middle = first + high >>> 1;
                            if (((EncryptedSample) samples.get(middle)).end <= start) {
                                first = middle + 1;
                            } else {
                                high = middle;
                            }
                        }
                        int sampleCount = samples.size();
                        for (; first < sampleCount; first++) {
                            EncryptedSample sample = (EncryptedSample) samples.get(first);
                            long sampleStart = sample.start;
                            // Samples are walked in list order, and the walk stops at the first
                            // one starting at or after the chunk's end.
                            if (sampleStart >= chunkEnd) {
                                break;
                            }
                            long overlapStart = Math.max(start, sampleStart);
                            long overlapEnd = Math.min(chunkEnd, sample.end);
                            // Only the part of a sample that falls inside the chunk is decrypted;
                            // samples without overlap are skipped.
                            if (overlapStart < overlapEnd) {
                                // Offset of overlapStart within the sample's encrypted data. With
                                // sample.start 1000, sample.encryptedOffset 20 and overlapStart
                                // 1050, it is 70, which gives block index 4 and blockOffset 6.
                                long encryptedOffset = overlapStart - sample.start + sample.encryptedOffset;
                                long blockSize = 16;
                                int blockOffset = (int) (encryptedOffset % blockSize);
                                // CTR counter: IV plus the block index, kept to 128 bits
                                BigInteger iv = new BigInteger(1, sample.iv);
                                BigInteger blockIndex = BigInteger.valueOf(encryptedOffset / blockSize);
                                BigInteger counterValue = iv.add(blockIndex);
                                BigInteger one = BigInteger.ONE;
                                // Masking with 2^128 - 1 makes the counter wrap around instead of
                                // growing past 16 bytes.
                                BigInteger limit = one.shiftLeft(128);
                                BigInteger mask = limit.subtract(one);
                                byte[] counterBytes = counterValue.and(mask).toByteArray();
                                byte[] counter = new byte[16];
                                // toByteArray can return fewer than 16 bytes, or 17 with a leading
                                // sign byte; the two Math.max offsets cover both cases against the
                                // 16-byte counter.
                                L1.h_2.G(Math.max(0, 16 - counterBytes.length), Math.max(0, counterBytes.length - 16),
                                        counterBytes.length, counterBytes, counter);
                                // blockOffset zero bytes go before the slice so that it lines up
                                // with the start of its 16-byte keystream block; with blockOffset
                                // 6, six zeros come first.
                                byte[] padding = new byte[blockOffset];
                                int chunkOffset = (int) (overlapStart - start);
                                L1.h_2.I(SharedUtils.aesDecrypt("CTR", key, counter,
                                        L1.h_2.N(padding, L1.h_2.J(chunk, chunkOffset, (int) (overlapEnd - start)))),
                                        chunk, chunkOffset, blockOffset, 0, 8);
                            }
                        }
                    }
                }
                // The new chunk replaces the buffer, and reading restarts at its first byte.
                this.buffer = chunk;
                this.bufferOffset = 0;
            }
            byte[] buffer = this.buffer;
            if (buffer.length == 0) {
                throw new EOFException(LocalizedStrings.get(R.string.video_read_past_end));
            }
            // count is bounded by the caller's length, the unread buffered bytes and
            // bytesRemaining, which is clamped to the int range before the cast.
            int count = Math.min(length,
                    Math.min(buffer.length - this.bufferOffset, (int) Math.min(this.bytesRemaining, Integer.MAX_VALUE)));
            int from = this.bufferOffset;
            L1.h_2.G(offset, from, from + count, buffer, target);
            // These three move together, so position always names the next unread byte and the
            // next refill starts there.
            this.bufferOffset += count;
            this.position += count;
            this.bytesRemaining -= count;
            c(count);
            return count;
        } catch (Throwable thrown) {
            // read declares no checked exceptions, so the IOException and EOFException thrown
            // above are rethrown unchanged through this helper.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so the original exception object propagates; the return type only
        // lets callers write throw.
        throw (T) thrown;
    }
}
