/*
 * Holds the fixed video resolutions 480, 720 and 1080, in ascending order.
 */
package app.series;

import L1.k_2;

import java.util.List;

public abstract class VideoQualities {
    public static final List<Integer> RESOLUTIONS = k_2.A(new Integer[]{
        480,
        720,
        1080
    });
}
