/* Stand-in for androidx.media3.common.audio.AudioProcessor under R8's renamed name: a is EMPTY_BUFFER. */
package F;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public interface h_2 {
    ByteBuffer a = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());
}
