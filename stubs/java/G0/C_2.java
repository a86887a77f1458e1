/* Stand-in for androidx.media3.extractor.text.Subtitle under R8's name G0.C_2, which SeriesAdapter implements: e nextEventIndex,
   h getEventTime, i getCues, j getEventTimeCount. */
package G0;

import java.util.List;

public interface C_2 {
    int e(long timeUs);

    long h(int index);

    List i(long timeUs);

    int j();
}
