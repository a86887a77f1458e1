/* Stand-in for media3's TtmlNode under the readable alias web.session.SubtitleNode: a timed node (text, image or container) in a
   region. It gives the times at which cues change, the images and the text active at a time, grouped by region. This stand-in
   carries no TTML styles, so applyStyles leaves the texts as they are. */
package web.session;

import android.text.SpannableStringBuilder;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

public final class SubtitleNode {
    public final String text;
    public final String imageId;
    public final long startTimeUs;
    public final long endTimeUs;
    public final String regionId;
    public final List<SubtitleNode> children = new ArrayList<>();

    public SubtitleNode(String text, String imageId, long startTimeUs, long endTimeUs, String regionId) {
        this.text = text;
        this.imageId = imageId;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
        this.regionId = regionId;
    }

    // Unset times (-1 here, C.TIME_UNSET upstream) mean the node is open at that end.
    private boolean isActive(long timeUs) {
        return (startTimeUs < 0 || startTimeUs <= timeUs) && (endTimeUs < 0 || timeUs < endTimeUs);
    }

    // A child without a region of its own inherits its parent's.
    private String regionOf(String inherited) {
        return regionId != null && !regionId.isEmpty() ? regionId : inherited;
    }

    public void collectEventTimes(TreeSet out, boolean descendant) {
        if (startTimeUs >= 0) {
            out.add(startTimeUs);
        }
        if (endTimeUs >= 0) {
            out.add(endTimeUs);
        }
        for (SubtitleNode child : children) {
            child.collectEventTimes(out, true);
        }
    }

    // (region, image id) pairs of the images shown at timeUs.
    public void collectImages(long timeUs, String inheritedRegion, List out) {
        if (!isActive(timeUs)) {
            return;
        }
        String region = regionOf(inheritedRegion);
        if (imageId != null) {
            out.add(new Pair<>(region, imageId));
        }
        for (SubtitleNode child : children) {
            child.collectImages(timeUs, region, out);
        }
    }

    // Appends the text shown at timeUs to one cue builder per region.
    public void collectTexts(long timeUs, boolean descendant, String inheritedRegion, Map regionTexts) {
        if (!isActive(timeUs)) {
            return;
        }
        String region = regionOf(inheritedRegion);
        if (text != null) {
            cue.CueItemBuilder builder = (cue.CueItemBuilder) regionTexts.get(region);
            if (builder == null) {
                builder = new cue.CueItemBuilder();
                builder.text = new SpannableStringBuilder();
                regionTexts.put(region, builder);
            }
            ((SpannableStringBuilder) builder.text).append(text);
        }
        for (SubtitleNode child : children) {
            child.collectTexts(timeUs, true, region, regionTexts);
        }
    }

    public void applyStyles(long timeUs, Map styles, Map regions, String inheritedRegion, Map regionTexts) {
    }
}
