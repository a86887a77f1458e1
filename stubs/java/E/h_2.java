/* Stand-in for androidx.media3.common.C under R8's renamed name: a is UUID_NIL. */
package E;

import java.util.UUID;

public final class h_2 {
    public static final UUID a = new UUID(0L, 0L);

    private h_2() {
    }
}
