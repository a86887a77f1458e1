/* Stand-in for androidx.media3.common.text.CueGroup under R8's renamed name: a is the cues. */
package G;

import java.util.List;

public final class c_2 {
    public final List<b_2> a;

    public c_2(List<b_2> cues) {
        this.a = cues;
    }
}
