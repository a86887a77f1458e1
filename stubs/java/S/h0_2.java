/* Stand-in for androidx.media3.exoplayer.source.UnrecognizedInputFormatException under R8's renamed name. */
package S;

import java.io.IOException;

public final class h0_2 extends IOException {
    public h0_2(String message, Throwable cause, boolean contentIsMalformed, int dataType) {
        super(message, cause);
    }
}
