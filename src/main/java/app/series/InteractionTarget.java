/*
 * Identifies what an interaction applies to: a series id and a video id, both checked in the
 * constructor to be positive decimal numbers.
 */
package app.series;

import app.sync.ArrayUtils;
import java.util.List;
import java.util.regex.Pattern;
import kotlin.jvm.internal.Intrinsics;

public final class InteractionTarget {

  public final String seriesId;
  public final String videoId;

  public InteractionTarget(String seriesId, String videoId) {
    this.seriesId = seriesId;
    this.videoId = videoId;
    // Each id must be 1 to 30 digits with no leading zero, so "123" passes while "0", "007" and ""
    // fail with IllegalArgumentException; a null id fails in matcher.
    List requireId = ArrayUtils.asList(new String[] { seriesId, videoId });

    for (Object obj : requireId) {
      String input = (String) obj;
      // The pattern is compiled again for each id.
      Pattern compile = Pattern.compile("[1-9][0-9]{0,29}");
      boolean z = false;

      if (compile.matcher(input).matches()) {
        z = true;
      }
      if (!z) {
        throw new IllegalArgumentException("Failed requirement.");
      }
    }
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof InteractionTarget)) {
      return false;
    }
    InteractionTarget target = (InteractionTarget) other;
    if (!Intrinsics.areEqual(seriesId, target.seriesId)) {
      return false;
    }
    return Intrinsics.areEqual(videoId, target.videoId);
  }

  @Override
  public final int hashCode() {
    int hash = seriesId.hashCode() * 31;
    return videoId.hashCode() + hash;
  }

  @Override
  public final String toString() {
    return "InteractionTarget(seriesId=" + seriesId + ", videoId=" + videoId + ")";
  }
}
