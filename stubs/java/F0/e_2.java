/* Stand-in for a media3 WebVTT comparator lambda under R8's renamed name: kind 1 orders cue infos by start time. */
package F0;

import java.util.Comparator;

public final class e_2 implements Comparator<Object> {
    public e_2(int kind) {
    }

    @Override
    public int compare(Object first, Object second) {
        return Long.compare(((d_2) first).b, ((d_2) second).b);
    }
}
