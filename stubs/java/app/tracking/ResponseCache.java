/* Stand-in for media3's SlidingPercentile under the readable alias app.tracking.ResponseCache: the samples and cursor that a network
   type change resets (DispatchTask kind 0). */
package app.tracking;

import java.util.ArrayList;

public final class ResponseCache {
    public final ArrayList entries = new ArrayList();
    public int index = -1;
    public int hits;
    public int misses;
}
