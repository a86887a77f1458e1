/* Stand-in for androidx.media3.extractor.text.Subtitle under a readable alias. */
package captions;

import java.util.List;

public interface TimedCues {
    int nextEventIndex(long timeUs);

    long eventTime(int index);

    List cuesAt(long timeUs);

    int eventCount();
}
