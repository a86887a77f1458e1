/*
 * Backs several unrelated jobs with one object, chosen by the constructor used and by `kind`. As a
 * kind-3 word it is a growable bit set: `offset` holds bits 0 to 63 and `delegate` links to the
 * next word for bit 64 onward, created lazily. As a long array it is checked to be non-decreasing
 * and searched by `binarySearch`. With a `LineReader` it reads header lines against a character
 * budget kept in `offset`. With a `ConfigSync` delegate, `load` and `onLoadError` post a
 * `TaskRunnable` carrying `offset` to its handler. Otherwise it forwards reader calls and reports
 * positions minus `offset`.
 */
package app.ui;

import android.content.res.Resources;

import app.builder.HeadersBuilder;
import app.callback.Callback;
import app.exception.BufferException;
import app.exception.EndOfInputException;
import app.exception.InvalidDataException;
import app.exception.ParseException;
import app.exception.SeekException;
import app.exception.UnexpectedStateException;
import app.http.RandomAccessReader;
import app.range.IntRange2;
import app.reader.LineReader;
import app.result.Pair2;
import app.result.Results;
import app.series.Playlist;
import app.sync.ListUtils;
import app.text.StringUtils;
import app.util2.MediaUtils;
import com.lordavio.tv.R;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.List;

public final class BitSetInputWrapper implements RandomAccessReader, Z.p_2, Z.q_2 {
    /**
     * Only `toString` reads this value; every other method picks its behaviour from how `delegate`
     * is cast.
     */
    public final int kind;
    /**
     * Holds the next bit-set word (null until needed), a long[], a LineReader, a wrapped reader or
     * a ConfigSync, depending on the constructor.
     */
    public Object delegate;
    /**
     * Holds the low 64 bits, a position shift, a remaining line budget, or the value handed to
     * each posted TaskRunnable.
     */
    public long offset;

    /**
     * Takes the same three values as the next constructor, only in a different argument order.
     */
    public BitSetInputWrapper(long j, Object obj, int i) {
        this.kind = i;
        this.offset = j;
        this.delegate = obj;
    }

    public BitSetInputWrapper(Object obj, long j, int i) {
        this.kind = i;
        this.delegate = obj;
        this.offset = j;
    }

    public BitSetInputWrapper(long[] jArr, long j) {
        this.kind = 1;
        this.delegate = jArr;
        this.offset = j;
        if (j < 0) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // Walks indices 1 to length-1 and compares each element with the one before it, so {1, 3,
        // 3} passes while {2, 1} throws.
        IntRange2 intRange2 = new IntRange2(0, jArr.length - 1, 1);
        List indices = ListUtils.drop(intRange2, 1);
        if (!indices.isEmpty()) {
            Iterator it = indices.iterator();
            while (it.hasNext()) {
                int intValue = ((Number) it.next()).intValue();
                if (((long[]) this.delegate)[intValue - 1] > ((long[]) this.delegate)[intValue]) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
            }
        }
    }

    public BitSetInputWrapper(LineReader lineReader) {
        this.kind = 7;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lineReader, "source");
        this.delegate = lineReader;
        // Starts the character budget at 262144; `readHeaders` passes it to each `readLine` call
        // and reduces it by each line read.
        this.offset = 262144L;
    }

    public BitSetInputWrapper(Z.p_2 extractorInput, long j) {
        this.kind = 5;
        this.delegate = extractorInput;
        H.a_2.c(extractorInput.getPosition() >= j);
        this.offset = j;
    }

    /**
     * Creates an empty word with no next word.
     */
    public BitSetInputWrapper() {
        this.kind = 3;
        this.offset = 0L;
    }

    /**
     * Reads lines until an empty one and builds the headers from everything read before it, so the
     * terminating blank line itself is never added.
     */
    public i2.m_2 readHeaders() throws EOFException {
        HeadersBuilder headersBuilder = new HeadersBuilder(1);
        while (true) {
            String line = ((LineReader) this.delegate).readLine(this.offset);
            // Subtracting here shrinks the budget passed to the next `readLine`. A line of length
            // 10 leaves 262134 for the following call.
            this.offset -= line.length();
            if (line.length() == 0) {
                return headersBuilder.build();
            }
            int colon = StringUtils.indexOf(line, ':', 1, 4);
            if (colon != -1) {
                String substring = line.substring(0, colon);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
                // Everything after the colon becomes the value and is passed to `add` without
                // trimming, so "a: b" yields name "a" and value " b".
                String substring2 = line.substring(colon + 1);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(substring2, "this as java.lang.String).substring(startIndex)");
                headersBuilder.add(substring, substring2);
            } else if (line.charAt(0) == ':') {
                String substring3 = line.substring(1);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(substring3, "this as java.lang.String).substring(startIndex)");
                headersBuilder.add("", substring3);
            } else {
                headersBuilder.add("", line);
            }
        }
    }

    /**
     * Returns the bit's old value and closes the gap. Bits above `i` move down one place, and bit
     * 0 of the next word moves into bit 63.
     */
    public final boolean removeBit(int i) {
        if (i >= 64) {
            ensureDelegate();
            return ((BitSetInputWrapper) this.delegate).removeBit(i - 64);
        }
        long j = 1L << i;
        boolean z = (this.offset & j) != 0;
        this.offset &= ~j;
        long remaining = this.offset;
        // Bits above the removed one shift down by one position.
        this.offset = Long.rotateRight((~(j - 1)) & remaining, 1) | (remaining & (j - 1));
        BitSetInputWrapper bitSetInputWrapper = (BitSetInputWrapper) this.delegate;
        if (bitSetInputWrapper != null) {
            // When the next word's bit 0 is clear, bit 63 is left at the zero that the rotation
            // put there.
            if (bitSetInputWrapper.getBit(0)) {
                setBit(63);
            }
            ((BitSetInputWrapper) this.delegate).removeBit(0);
        }
        return z;
    }

    /**
     * Zeroes every word but keeps the chain of linked words.
     */
    public final void clearAll() {
        this.offset = 0L;
        BitSetInputWrapper bitSetInputWrapper = (BitSetInputWrapper) this.delegate;
        if (bitSetInputWrapper != null) {
            bitSetInputWrapper.clearAll();
        }
    }

    public final void setBit(int i) {
        // Setting a high bit creates as many words as needed, one level per 64 bits.
        if (i >= 64) {
            ensureDelegate();
            ((BitSetInputWrapper) this.delegate).setBit(i - 64);
        } else {
            this.offset |= 1L << i;
        }
    }

    @Override
    public int a(int i) {
        return ((Z.p_2) this.delegate).a(i);
    }

    @Override
    public boolean b(byte[] bArr, int i, int i2, boolean z) {
        return ((Z.p_2) this.delegate).b(bArr, i, i2, z);
    }

    @Override
    public void c() {
        ((Z.q_2) this.delegate).c();
    }

    @Override
    public long d() {
        // Reports the wrapped value less `offset`. A wrapped 1000 with offset 200 reads as 800.
        return ((Z.p_2) this.delegate).d() - this.offset;
    }

    @Override
    public int f(byte[] bArr, int i, int i2) {
        return ((Z.p_2) this.delegate).f(bArr, i, i2);
    }

    @Override
    public long getPosition() {
        return ((Z.p_2) this.delegate).getPosition() - this.offset;
    }

    @Override
    public void h() {
        ((Z.p_2) this.delegate).h();
    }

    @Override
    public void i(int i) {
        ((Z.p_2) this.delegate).i(i);
    }

    @Override
    public void load(m2.j_2 call, i2.v_2 response) {
        Object result;
        try {
            try {
                // When `response.d()` is false, throws an IllegalArgumentException whose message
                // is formatted from `response.j`. The outer catch turns it into a failed result.
                if (!response.d()) {
                    Resources resources = LocalizedStrings.appResources;
                    throw new IllegalArgumentException(LocalizedStrings.getFormattedString(R.string.tags_http_failed, response.j).toString());
                }
                i2.x_2 responseBody = response.m;
                if (responseBody == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                // Bodies larger than 512 KiB are rejected.
                if (responseBody.d() > 524288L) {
                    throw new IllegalArgumentException(LocalizedStrings.getFormattedString(R.string.tags_too_large).toString());
                }
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                InputStream byteStream = responseBody.a();
                try {
                    // The declared length above does not bound what the stream yields, so the loop
                    // enforces the same 524288-byte cap on bytes actually read. 520000 buffered
                    // plus an 8192-byte read throws.
                    byte[] bArr = new byte[8192];
                    while (true) {
                        int read = byteStream.read(bArr);
                        if (read < 0) {
                            break;
                        } else if (byteArrayOutputStream.size() + read <= 524288) {
                            byteArrayOutputStream.write(bArr, 0, read);
                        } else {
                            throw new IllegalArgumentException(LocalizedStrings.getFormattedString(R.string.tags_too_large).toString());
                        }
                    }
                } catch (Throwable th) {
                    // On any error the stream is closed with the throwable attached and the error
                    // is rethrown to the outer handlers. On success it is closed just after the
                    // loop.
                    MediaUtils.closeFinally(byteStream, th);
                    throw th;
                }
                byteStream.close();
                byte[] byteArray = byteArrayOutputStream.toByteArray();
                kotlin.jvm.internal.Intrinsics.checkNotNull(byteArray);
                Charset charset = kotlin.text.Charsets.UTF_8;
                String str = new String(byteArray, charset);
                // Keeps the parsed value from `u_2.p` together with the raw UTF-8 text, so both
                // reach the runnable.
                result = new Pair2(com.google.ads.interactivemedia.v3.impl.u_2.p(str), str);
            } catch (Throwable th) {
                MediaUtils.closeFinally(response, th);
                throw th;
            }
            response.close();
        } catch (Throwable th) {
            // Every throwable, including the size and status rejections above, is stored as the
            // result instead of escaping.
            result = com.google.ads.interactivemedia.v3.impl.u_2.f(th);
        }
        Throwable error = Results.exceptionOrNull(result);
        // Only an IllegalArgumentException adds its message after the class name. Other errors
        // give the class name plus a trailing space.
        String message = error != null
                ? error.getClass().getSimpleName() + " " + (error instanceof IllegalArgumentException ? error.getMessage() : "")
                : null;
        // A result of type K1.b_2 yields no pair, so the playlist and body are posted as null
        // while `message` carries the error.
        Pair2 pair2 = (Pair2) (result instanceof K1.b_2 ? null : result);
        ConfigSync configSync = (ConfigSync) this.delegate;
        long j = this.offset;
        Playlist playlist = pair2 != null ? (Playlist) pair2.first : null;
        String body = pair2 != null ? (String) pair2.second : null;
        configSync.handler.post(new TaskRunnable(configSync, j, playlist, message, body));
    }

    @Override
    public void k(Z.A_2 seekMap) {
        ((Z.q_2) this.delegate).k(new Callback(this, seekMap, seekMap));
    }

    @Override
    public Z.G_2 l(int i, int i2) {
        return ((Z.q_2) this.delegate).l(i, i2);
    }

    @Override
    public void onLoadError(m2.j_2 call, IOException iOException) {
        ConfigSync configSync = (ConfigSync) this.delegate;
        long j = this.offset;
        String simpleName = iOException.getClass().getSimpleName();
        // Posts the same kind of runnable as a failed `load`, with the exception's simple class
        // name as its message and no playlist or body.
        configSync.handler.post(new TaskRunnable(configSync, j, null, simpleName, null));
    }

    @Override
    public boolean n(int i, boolean z) {
        return ((Z.p_2) this.delegate).n(i, z);
    }

    @Override
    public boolean q(byte[] bArr, int i, int i2, boolean z) {
        return ((Z.p_2) this.delegate).q(bArr, i, i2, z);
    }

    @Override
    public long r() {
        return ((Z.p_2) this.delegate).r() - this.offset;
    }

    @Override
    public int read(byte[] bArr, int i, int i2) throws java.io.IOException {
        return ((Z.p_2) this.delegate).read(bArr, i, i2);
    }

    @Override
    public void readFully(byte[] bArr, int i, int i2) {
        ((Z.p_2) this.delegate).readFully(bArr, i, i2);
    }

    @Override
    public void s(byte[] bArr, int i, int i2) {
        ((Z.p_2) this.delegate).s(bArr, i, i2);
    }

    @Override
    public void t(int i) {
        ((Z.p_2) this.delegate).t(i);
    }

    public String toString() {
        switch (this.kind) {
            // Prints higher words first, joined by "xx". Leading zeros are dropped per word, so a
            // low word 5 under a next word 1 prints "1xx101".
            case 3:
                if (((BitSetInputWrapper) this.delegate) == null) {
                    return Long.toBinaryString(this.offset);
                }
                StringBuilder sb = new StringBuilder();
                sb.append(((BitSetInputWrapper) this.delegate).toString());
                sb.append("xx");
                sb.append(Long.toBinaryString(this.offset));
                return sb.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Returns the first index whose value is at least `j`, or above `j` when `z` is true, or the
     * array length if none qualifies. For {1, 3, 3, 5} and j = 3, it returns 1 or 3.
     */
    public final int binarySearch(long j, boolean z) {
        long[] jArr = (long[]) this.delegate;
        int length = jArr.length;
        int i = 0;
        while (i < length) {
            // The unsigned shift keeps the midpoint correct even if the sum overflows an int.
            int i2 = (i + length) >>> 1;
            long j2 = jArr[i2];
            if (j2 < j || (z && j2 == j)) {
                i = i2 + 1;
            } else {
                length = i2;
            }
        }
        return i;
    }

    public final void clearBit(int i) {
        // Clearing never creates words, because bits past the end of the chain already read as
        // zero.
        if (i >= 64) {
            BitSetInputWrapper bitSetInputWrapper = (BitSetInputWrapper) this.delegate;
            if (bitSetInputWrapper != null) {
                bitSetInputWrapper.clearBit(i - 64);
                return;
            }
            return;
        }
        this.offset &= ~(1L << i);
    }

    /**
     * Counts set bits strictly below position `i` across the chain. Offset 0b1011 with i = 2 gives
     * 2, and i = 0 gives 0.
     */
    public final int countBitsBefore(int i) {
        BitSetInputWrapper bitSetInputWrapper = (BitSetInputWrapper) this.delegate;
        if (bitSetInputWrapper == null) {
            if (i >= 64) {
                return Long.bitCount(this.offset);
            }
            return Long.bitCount(((1L << i) - 1L) & this.offset);
        } else if (i < 64) {
            return Long.bitCount(((1L << i) - 1L) & this.offset);
        } else {
            return bitSetInputWrapper.countBitsBefore(i - 64) + Long.bitCount(this.offset);
        }
    }

    /**
     * Lazily appends an empty kind-3 word, so even `getBit` on a high index grows the chain.
     */
    public final void ensureDelegate() {
        if (((BitSetInputWrapper) this.delegate) == null) {
            this.delegate = new BitSetInputWrapper();
        }
    }

    public final boolean getBit(int i) {
        if (i >= 64) {
            ensureDelegate();
            return ((BitSetInputWrapper) this.delegate).getBit(i - 64);
        } else {
            return (this.offset & (1L << i)) != 0;
        }
    }

    /**
     * Moves bits at `i` and above up one place and writes `z` at `i`. For offset 0b101, inserting
     * true at 1 gives 0b1011.
     */
    public final void insertBit(int i, boolean z) {
        if (i >= 64) {
            ensureDelegate();
            ((BitSetInputWrapper) this.delegate).insertBit(i - 64, z);
            return;
        }
        // The top bit that falls off is carried into the next word.
        boolean z2 = (this.offset & Long.MIN_VALUE) != 0;
        long j = (1L << i) - 1;
        this.offset = (this.offset & j) | ((this.offset & (~j)) << 1);
        if (z) {
            setBit(i);
        } else {
            clearBit(i);
        }
        // With no carry and no next word there is nothing to push, so the chain is not extended.
        if (!z2 && ((BitSetInputWrapper) this.delegate) == null) {
            return;
        }
        ensureDelegate();
        ((BitSetInputWrapper) this.delegate).insertBit(0, z2);
    }
}
