/* Stand-in for media3's TtmlNode under the code's name web.session.SubtitleNode: a TTML body with no timed content (the
   stand-in player decodes no subtitles), so it reports no event times, images or texts. */
package web.session;

import java.util.List;
import java.util.Map;
import java.util.TreeSet;

public class SubtitleNode {
    public String regionId = "";

    public void collectEventTimes(TreeSet times, boolean includeChildren) {
    }

    public void collectImages(long timeUs, String regionId, List regionImages) {
    }

    public void collectTexts(long timeUs, boolean descendsPNode, String regionId, Map regionTexts) {
    }

    public void applyStyles(long timeUs, Map globalStyles, Map regions, String regionId, Map regionTexts) {
    }
}
