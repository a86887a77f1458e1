/* Stand-in for androidx.media3.common.Tracks: the track types of the current item; a / a(int) are the names R8 gave groups / isTypeSelected. */
package androidx.media3.common;

import java.util.Collections;
import java.util.List;

public final class Tracks {
    public static final Tracks EMPTY = new Tracks(Collections.emptyList());

    /** One entry per track group: its C.TRACK_TYPE_* value. */
    public final List<Integer> a;

    public Tracks(List<Integer> trackTypes) {
        this.a = Collections.unmodifiableList(trackTypes);
    }

    /** isTypeSelected(trackType): every track the stand-in player finds counts as selected. */
    public boolean a(int trackType) {
        return a.contains(trackType);
    }

    public boolean isTypeSelected(int trackType) {
        return a(trackType);
    }
}
