/* Stand-in for androidx.media3.extractor.ExtractorInput under R8's renamed names. */
package Z;

import java.io.IOException;

public interface p_2 {
    /** skip(length): bytes skipped, or -1 at the end. */
    int a(int length);

    /** readFully(target, offset, length, allowEndOfInput). */
    boolean b(byte[] target, int offset, int length, boolean allowEndOfInput);

    /** getPeekPosition(). */
    long d();

    /** peek(target, offset, length): bytes peeked, or -1 at the end. */
    int f(byte[] target, int offset, int length);

    long getPosition();

    /** resetPeekPosition(). */
    void h();

    /** skipFully(length). */
    void i(int length);

    /** skipFully(length, allowEndOfInput). */
    boolean n(int length, boolean allowEndOfInput);

    /** peekFully(target, offset, length, allowEndOfInput). */
    boolean q(byte[] target, int offset, int length, boolean allowEndOfInput);

    /** getLength(): -1 when unknown. */
    long r();

    int read(byte[] target, int offset, int length) throws IOException;

    void readFully(byte[] target, int offset, int length);

    /** peekFully(target, offset, length). */
    void s(byte[] target, int offset, int length);

    /** advancePeekPosition(length). */
    void t(int length);
}
