/* Stand-in for androidx.media3.common.TrackSelectionParameters under R8's renamed name: the preset and the disabled track types. */
package U;

import java.util.Collections;
import java.util.Set;

public final class j_2 extends app.media.TrackParameters {
    public final int preset;
    public final Set<Integer> disabledTrackTypes;

    public j_2() {
        this(0, Collections.emptySet());
    }

    public j_2(int preset, Set<Integer> disabledTrackTypes) {
        this.preset = preset;
        this.disabledTrackTypes = Collections.unmodifiableSet(disabledTrackTypes);
    }
}
