/*
 * A fixed list of six playback speeds, with helpers that label a speed and snap any value onto the
 * list.
 */
package app.series;

import app.sync.ArrayUtils;
import app.text.StringUtils;

import java.util.List;

public abstract class PlaybackSpeed {
    public static final List speeds = ArrayUtils.toList(new Float[]{0.75F, 1.0F, 1.25F, 1.5F, 1.75F, 2.0F});

    public static String formatSpeed(float f) {
        return StringUtils.trimSuffix(String.valueOf(f), ".0").concat("×");
    }

    /**
     * Matches by Float equality, so 1.5f is kept while 1.3f, or any other value not in the list,
     * becomes 1.0f.
     */
    public static float coerceSpeed(float f) {
        Float boxed = Float.valueOf(f);
        Float selected;
        if (speeds.contains(boxed)) {
            selected = boxed;
        } else {
            selected = null;
        }
        return selected != null ? selected.floatValue() : 1.0f;
    }
}
