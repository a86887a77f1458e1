/*
 * Implements o_2 by choosing, from the format code given at construction, one of three image MIME
 * types for a C_2 delegate and allocating a 4-byte y_2 buffer. The methods c, g and i forward
 * their arguments to the delegate unchanged, and i returns the delegate's result. f does its own
 * check: it compares two values taken through the buffer against fixed constants, and where it
 * reads and which constants it uses depend on the format. The switch statements in a, c, g and i
 * do nothing in any branch, so the format only affects construction and f.
 */
package app.image;

import E.w_2;

import H.y_2;

import Z.C_2;
import Z.l_2;
import Z.o_2;
import Z.p_2;
import Z.q_2;

public final class ImageExtractor implements o_2 {
    /**
     * Format code. Only 1 and 2 pick their own MIME type in the constructor; every other value, 0
     * included, falls to the default branch.
     */
    public final int format;
    public final y_2 buffer;
    public final C_2 delegate;

    /**
     * Every branch allocates the same 4-byte buffer and passes -1 for both numeric arguments of
     * C_2. Only the MIME string differs between branches.
     */
    public ImageExtractor(int format) {
        this.format = format;
        switch (format) {
            case 1:
                this.buffer = new y_2(4);
                this.delegate = new C_2("image/avif", -1, -1);
                break;
            case 2:
                this.buffer = new y_2(4);
                this.delegate = new C_2("image/heif", -1, -1);
                break;
            default:
                this.buffer = new y_2(4);
                this.delegate = new C_2("image/webp", -1, -1);
                break;
        }
    }

    private final void resetState() {
    }

    private final void closeInput() {
    }

    private final void flushOutput() {
    }

    @Override
    public final void a() {
        switch (this.format) {
            default:
                return;
        }
    }

    @Override
    public final void c(long j, long j2) {
        switch (this.format) {
            case 0:
                break;
            case 1:
                break;
            default:
                break;
        }
        this.delegate.c(j, j2);
    }

    @Override
    public final boolean f(p_2 extractorInput) {
        boolean z;
        switch (this.format) {
            // Format 0 makes its first comparison at the current position, calls c(4, false), and
            // then compares the next value.
            case 0:
                l_2 defaultExtractorInput = (l_2) extractorInput;
                y_2 parsableByteArray = this.buffer;
                // F(4) is called before each q call on the shared buffer, so y() is never read
                // from an earlier comparison's state.
                parsableByteArray.F(4);
                defaultExtractorInput.q(parsableByteArray.a_3, 0, 4, false);
                if (parsableByteArray.y() == 1380533830) {
                    defaultExtractorInput.c(4, false);
                    parsableByteArray.F(4);
                    defaultExtractorInput.q(parsableByteArray.a_3, 0, 4, false);
                    if (parsableByteArray.y() == 1464156752) {
                        z = true;
                        break;
                    }
                }
                z = false;
                break;
            // Format 1 calls c(4, false) before its first comparison, so its pair of checks starts
            // one step later than format 0's.
            case 1:
                l_2 defaultExtractorInput2 = (l_2) extractorInput;
                defaultExtractorInput2.c(4, false);
                y_2 parsableByteArray2 = this.buffer;
                parsableByteArray2.F(4);
                defaultExtractorInput2.q(parsableByteArray2.a_3, 0, 4, false);
                if (parsableByteArray2.y() == 1718909296) {
                    parsableByteArray2.F(4);
                    defaultExtractorInput2.q(parsableByteArray2.a_3, 0, 4, false);
                    if (parsableByteArray2.y() == 1635150182) {
                        z = true;
                        break;
                    }
                }
                z = false;
                break;
            // The remaining formats follow format 1's steps. They use the same first constant but
            // a different second constant.
            default:
                l_2 defaultExtractorInput3 = (l_2) extractorInput;
                defaultExtractorInput3.c(4, false);
                y_2 parsableByteArray3 = this.buffer;
                parsableByteArray3.F(4);
                defaultExtractorInput3.q(parsableByteArray3.a_3, 0, 4, false);
                if (parsableByteArray3.y() == 1718909296) {
                    parsableByteArray3.F(4);
                    defaultExtractorInput3.q(parsableByteArray3.a_3, 0, 4, false);
                    if (parsableByteArray3.y() == 1751476579) {
                        z = true;
                        break;
                    }
                }
                z = false;
                break;
        }
        return z;
    }

    @Override
    public final void g(q_2 extractorOutput) {
        switch (this.format) {
            case 0:
                break;
            case 1:
                break;
            default:
                break;
        }
        this.delegate.g(extractorOutput);
    }

    @Override
    public final int i(p_2 extractorInput, w_2 positionHolder) {
        switch (this.format) {
            case 0:
                break;
            case 1:
                break;
            default:
                break;
        }
        return this.delegate.i(extractorInput, positionHolder);
    }
}
