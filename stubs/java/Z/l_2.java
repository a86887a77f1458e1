/* Stand-in for androidx.media3.extractor.DefaultExtractorInput under R8's renamed names: reads a data source with a peek buffer; j is the position, l the peek position in the buffer. */
package Z;

import java.io.EOFException;
import java.io.IOException;
import java.util.Arrays;

public final class l_2 implements p_2 {
    private final J.h_2 source;
    private final long length;
    private byte[] peekBuffer = new byte[64 * 1024];
    private int peekBufferLength;
    public long j;
    public int l;

    public l_2(J.h_2 source, long position, long length) {
        this.source = source;
        this.j = position;
        this.length = length;
    }

    @Override
    public int read(byte[] target, int offset, int length) {
        int count = readFromPeek(target, offset, length);
        if (count == 0) {
            count = sourceRead(target, offset, length);
            if (count == -1) {
                return -1;
            }
        }
        j += count;
        return count;
    }

    @Override
    public boolean b(byte[] target, int offset, int length, boolean allowEndOfInput) {
        int count = readFromPeek(target, offset, length);
        while (count < length) {
            int read = sourceRead(target, offset + count, length - count);
            if (read == -1) {
                if (allowEndOfInput && count == 0) {
                    return false;
                }
                throw sneaky(new EOFException());
            }
            count += read;
        }
        j += length;
        return true;
    }

    @Override
    public void readFully(byte[] target, int offset, int length) {
        b(target, offset, length, false);
    }

    @Override
    public int a(int length) {
        byte[] scratch = new byte[Math.min(length, 4096)];
        int count = read(scratch, 0, scratch.length);
        return count;
    }

    @Override
    public boolean n(int length, boolean allowEndOfInput) {
        int done = 0;
        byte[] scratch = new byte[Math.min(Math.max(length, 1), 4096)];
        while (done < length) {
            int count = read(scratch, 0, Math.min(scratch.length, length - done));
            if (count == -1) {
                if (allowEndOfInput && done == 0) {
                    return false;
                }
                throw sneaky(new EOFException());
            }
            done += count;
        }
        return true;
    }

    @Override
    public void i(int length) {
        n(length, false);
    }

    /** advancePeekPosition(length, allowEndOfInput). */
    public boolean c(int length, boolean allowEndOfInput) {
        int needed = l + length;
        if (needed > peekBuffer.length) {
            peekBuffer = Arrays.copyOf(peekBuffer, Math.max(needed, peekBuffer.length * 2));
        }
        while (peekBufferLength < needed) {
            int read = sourceRead(peekBuffer, peekBufferLength, needed - peekBufferLength);
            if (read == -1) {
                if (allowEndOfInput && peekBufferLength == l) {
                    return false;
                }
                throw sneaky(new EOFException());
            }
            peekBufferLength += read;
        }
        l += length;
        return true;
    }

    @Override
    public void t(int length) {
        c(length, false);
    }

    @Override
    public boolean q(byte[] target, int offset, int length, boolean allowEndOfInput) {
        if (!c(length, allowEndOfInput)) {
            return false;
        }
        System.arraycopy(peekBuffer, l - length, target, offset, length);
        return true;
    }

    @Override
    public void s(byte[] target, int offset, int length) {
        q(target, offset, length, false);
    }

    @Override
    public int f(byte[] target, int offset, int length) {
        if (l == peekBufferLength) {
            if (!c(1, true)) {
                return -1;
            }
            l--;
        }
        int count = Math.min(length, peekBufferLength - l);
        System.arraycopy(peekBuffer, l, target, offset, count);
        l += count;
        return count;
    }

    @Override
    public void h() {
        l = 0;
    }

    @Override
    public long d() {
        return j + l;
    }

    @Override
    public long getPosition() {
        return j;
    }

    @Override
    public long r() {
        return length;
    }

    private int readFromPeek(byte[] target, int offset, int length) {
        int count = Math.min(peekBufferLength, length);
        if (count == 0) {
            return 0;
        }
        System.arraycopy(peekBuffer, 0, target, offset, count);
        System.arraycopy(peekBuffer, count, peekBuffer, 0, peekBufferLength - count);
        peekBufferLength -= count;
        l = Math.max(0, l - count);
        return count;
    }

    private int sourceRead(byte[] target, int offset, int length) {
        try {
            return source.read(target, offset, length);
        } catch (IOException e) {
            throw sneaky(e);
        }
    }

    // Rethrows IO failures unchecked, as the callers' overrides declare none.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneaky(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
