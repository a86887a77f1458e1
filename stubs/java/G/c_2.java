/* Stand-in for androidx.media3.common.text.CueGroup under R8's renamed name: a is the cues. */
package G;

import java.util.List;

public final class c_2 {
    public List<b_2> a;
}
