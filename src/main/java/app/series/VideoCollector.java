/*
 * Helpers for recommendation data: a fixed digits pattern, a mapping from RecommendationPref to
 * numeric codes, and a recursive walk that gathers video entries from nested JSON cells.
 */
package app.series;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import com.google.ads.interactivemedia.v3.impl.u_2;
import e2.e_2;

public abstract class VideoCollector {
    public static final e_2 numericPattern;

    static {
        // The pattern text matches runs of 1 to 30 ASCII digits.
        numericPattern =
                new e_2("[0-9]{1,30}");
    }

    /**
     * The result depends on RecommendationPref declaration order. Ordinals 0, 1 and 2 map to 16, 36 and 39,
     * and any other ordinal throws.
     */
    public static int preferenceCode(RecommendationPref preference) {
        Intrinsics.checkNotNullParameter(preference, "preference");
        int ordinal = preference.ordinal();
        switch (ordinal) {
            case 0:
                return 16;
            case 1:
                return 36;
            case 2:
                return 39;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    // Collects "video_data" entries, following nested "cell_data" until depth exceeds 4.
    public static final void collectVideos(ArrayList out, JSONObject node, int depth) {
        // Starting at depth 0, nodes at depths 0 to 4 are read and a cell at depth 5 returns at
        // once, so at most five levels add entries.
        if (depth > 4) {
            return;
        }
        final JSONArray videoData = node.optJSONArray("video_data");
        if (videoData != null) {
            // A node's own video_data entries are added before those of its cells, so out follows
            // a depth-first order.
            out.addAll(u_2.o(videoData));
        }
        final JSONArray cellData = node.optJSONArray("cell_data");
        if (cellData != null) {
            for (JSONObject cell : u_2.o(cellData)) {
                collectVideos(out, cell, depth + 1);
            }
        }
    }
}
