/* Stand-in for media3's SlidingPercentile (the bandwidth meter's samples) under the code's name app.tracking.ResponseCache. */
package app.tracking;

import java.util.ArrayList;

public class ResponseCache {
    public final ArrayList entries = new ArrayList();
    public int index = -1;
    public int hits;
    public int misses;
}
