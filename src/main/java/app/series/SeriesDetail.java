/*
 * An immutable bundle of a series with its episode list, video content type and video platform.
 * copy keeps the series and the episodes and replaces the last two fields.
 */
package app.series;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SeriesDetail {
    public final SeriesInfo series;
    // The same series under the name other callers read.
    public final SeriesInfo info;
    public final List<String> episodes;
    public final Integer videoContentType;
    public final int videoPlatform;

    public SeriesDetail(SeriesInfo series, List<String> episodes, Integer videoContentType, int videoPlatform) {
        this.series = series;
        this.info = series;
        this.episodes = episodes;
        this.videoContentType = videoContentType;
        this.videoPlatform = videoPlatform;
    }

    /**
     * The constructor sets info to the same series again, so a copy keeps series and info the
     * same.
     */
    public static SeriesDetail copy(SeriesDetail detail, Integer videoContentType, int videoPlatform) {
        return new SeriesDetail(detail.series, detail.episodes, videoContentType, videoPlatform);
    }

    @Override public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SeriesDetail)) return false;
        SeriesDetail rhs = (SeriesDetail) other;
        // info is left out here and in hashCode, because it always refers to the same object as
        // series.
        return Intrinsics.areEqual(this.series, rhs.series)
            && Intrinsics.areEqual(this.episodes, rhs.episodes)
            && Intrinsics.areEqual(this.videoContentType, rhs.videoContentType)
            && this.videoPlatform == rhs.videoPlatform;
    }

    @Override public int hashCode() {
        int result = series.hashCode();
        result = 31 * result + episodes.hashCode();
        // A null content type hashes to 0, in line with equals treating two nulls as equal.
        result = 31 * result + (videoContentType == null ? 0 : videoContentType.hashCode());
        result = 31 * result + videoPlatform;
        return result;
    }

    @Override public String toString() {
        // The prefix printed is "Detail", not the class name.
        return "Detail(series=" + series
            + ", episodes=" + episodes
            + ", videoContentType=" + videoContentType
            + ", videoPlatform=" + videoPlatform
            + ')';
    }
}
