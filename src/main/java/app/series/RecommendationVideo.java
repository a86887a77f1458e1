/*
 * Describes one recommended video: its series, video id, cover, the series' episode ids, whether
 * it is itself an episode, counts and type codes, and the recommendation group it came from. It
 * answers which episode id to play, whether a full series detail can be built, and whether it fits
 * a recommendation preference by its series content type. Equality and hashing cover the eleven
 * constructor values. info, seriesId and episodeIds are derived from series and episodes, so they
 * always agree with them.
 */
package app.series;

import java.util.List;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import util.RegexUtils;

public final class RecommendationVideo {
    public final SeriesInfo series;
    public final String videoId;
    public final String cover;
    public final List episodes;
    public final boolean isEpisode;
    public final int episodeCount;
    public final Integer contentType;
    public final Integer seriesContentType;
    public final int videoPlatform;
    public final boolean resumedFromWatch;
    public final String recommendationGroupId;
    // The same values under the names other callers read.
    public final SeriesInfo info;
    public final String seriesId;
    public final List episodeIds;

    /**
     * series, videoId, cover and recommendationGroupId are null-checked here. episodes is not, yet
     * toSeriesDetail, getEpisodeVideoId, equals and hashCode all dereference it, so callers must
     * pass a list.
     */
    public RecommendationVideo(SeriesInfo series, String videoId, String cover, List episodes, boolean isEpisode, int episodeCount, Integer contentType, Integer seriesContentType, int videoPlatform, boolean resumedFromWatch, String recommendationGroupId) {
        Intrinsics.checkNotNullParameter(series, "series");
        Intrinsics.checkNotNullParameter(videoId, "videoId");
        Intrinsics.checkNotNullParameter(cover, "cover");
        Intrinsics.checkNotNullParameter(recommendationGroupId, "recommendationGroupId");
        this.series = series;
        this.videoId = videoId;
        this.cover = cover;
        this.episodes = episodes;
        this.isEpisode = isEpisode;
        this.episodeCount = episodeCount;
        this.contentType = contentType;
        this.seriesContentType = seriesContentType;
        this.videoPlatform = videoPlatform;
        this.resumedFromWatch = resumedFromWatch;
        this.recommendationGroupId = recommendationGroupId;
        this.info = series;
        this.seriesId = series.id;
        this.episodeIds = episodes;
    }

    public RecommendationVideo(SeriesInfo series, String videoId, String cover, List episodes, boolean isEpisode, int episodeCount, Integer contentType, Integer seriesContentType, int videoPlatform, String recommendationGroupId, int mask) {
        // resumedFromWatch is always false here. Bit 128 of mask copies contentType into
        // seriesContentType, and bit 1024 replaces the group id with an empty string, whatever was
        // passed. Mask 1152 does both.
        this(series, videoId, cover, episodes, isEpisode, episodeCount, contentType, (mask & 128) != 0 ? contentType : seriesContentType, videoPlatform, false, (mask & 1024) != 0 ? "" : recommendationGroupId);
    }

    // Only a complete episode list yields a detail.
    public final SeriesDetail toSeriesDetail() {
        List list;
        List list2 = this.episodes;
        // With episodeCount 12, a 12-item list yields a detail and an 11-item list yields null. An
        // empty list yields null even when episodeCount is 0.
        if (list2.isEmpty() || list2.size() != this.episodeCount) {
            list = null;
        } else {
            list = list2;
        }
        if (list == null) {
            return null;
        }
        return new SeriesDetail(this.series, list, this.seriesContentType, this.videoPlatform);
    }

    public final String getEpisodeVideoId() {
        String str = this.videoId;
        // The id is returned only when the video is marked as an episode and the id appears in
        // episodes; otherwise the result is null, so a returned id is always found in the series
        // list.
        if (this.isEpisode && this.episodes.contains(str)) {
            return str;
        }
        return null;
    }

    /** getEpisodeVideoId and toSeriesDetail under the names other callers use. */
    public final String currentEpisodeId() {
        return getEpisodeVideoId();
    }

    public final String playableVideoId() {
        return getEpisodeVideoId();
    }

    public final SeriesDetail toSeriesGroup() {
        return toSeriesDetail();
    }

    /**
     * Dispatches on the preference's ordinal: 0 accepts every video, 1 requires CacheKey.COMIC and
     * 2 requires CacheKey.SHORT through matchesType. Any other ordinal throws
     * NoWhenBranchMatchedException.
     */
    public final boolean matchesPreference(RecommendationPref preference) {
        Intrinsics.checkNotNullParameter(preference, "preference");
        int iOrdinal = preference.ordinal();
        if (iOrdinal == 0) {
            return true;
        }
        if (iOrdinal == 1) {
            return matchesType(CacheKey.COMIC);
        }
        if (iOrdinal == 2) {
            return matchesType(CacheKey.SHORT);
        }
        throw new NoWhenBranchMatchedException();
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecommendationVideo)) {
            return false;
        }
        RecommendationVideo recommendationVideo = (RecommendationVideo) obj;
        // The eleven primary fields are compared in constructor order; info, seriesId and
        // episodeIds need no check because they mirror series and episodes.
        if (!Intrinsics.areEqual(this.series, recommendationVideo.series)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.videoId, recommendationVideo.videoId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cover, recommendationVideo.cover)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.episodes, recommendationVideo.episodes)) {
            return false;
        }
        if (this.isEpisode != recommendationVideo.isEpisode) {
            return false;
        }
        if (this.episodeCount != recommendationVideo.episodeCount) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contentType, recommendationVideo.contentType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.seriesContentType, recommendationVideo.seriesContentType)) {
            return false;
        }
        if (this.videoPlatform != recommendationVideo.videoPlatform) {
            return false;
        }
        if (this.resumedFromWatch != recommendationVideo.resumedFromWatch) {
            return false;
        }
        if (!Intrinsics.areEqual(this.recommendationGroupId, recommendationVideo.recommendationGroupId)) {
            return false;
        }
        return true;
    }

    /**
     * Dispatches on the type's ordinal, testing seriesContentType against the codes 1004 and 1007
     * for ordinal 0 and against 1, 7 and 1002 for ordinal 1. contentType is not consulted, and
     * other ordinals throw.
     */
    public final boolean matchesType(CacheKey type) {
        int typeId = type.ordinal();
        if (typeId == 0) {
            return L1.z_2.y(new Integer[]{1004, 1007}).contains(this.seriesContentType);
        }
        if (typeId == 1) {
            return L1.z_2.y(new Integer[]{1, 7, 1002}).contains(this.seriesContentType);
        }
        throw new NoWhenBranchMatchedException();
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Hashes the same eleven fields as equals in the same order; a null in either content type
        // contributes 0.
        int hash = (this.episodes.hashCode() + RegexUtils.hashString(this.cover, RegexUtils.hashString(this.videoId, this.series.hashCode() * 31, 31), 31)) * 31;
        int countHash = RegexUtils.hashInt(this.episodeCount, (Boolean.hashCode(this.isEpisode) + hash) * 31, 31);
        Integer num = this.contentType;
        int typeHash = (countHash + (num == null ? 0 : num.hashCode())) * 31;
        Integer num2 = this.seriesContentType;
        int seriesTypeHash = (typeHash + (num2 != null ? num2.hashCode() : 0)) * 31;
        int platformHash = RegexUtils.hashInt(this.videoPlatform, seriesTypeHash, 31);
        return this.recommendationGroupId.hashCode() + ((Boolean.hashCode(this.resumedFromWatch) + platformHash) * 31);
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder sb = new StringBuilder("RecommendationVideo(series=");
        sb.append(this.series);
        sb.append(", videoId=");
        sb.append(this.videoId);
        sb.append(", cover=");
        sb.append(this.cover);
        sb.append(", episodes=");
        sb.append(this.episodes);
        sb.append(", isEpisode=");
        sb.append(this.isEpisode);
        sb.append(", episodeCount=");
        sb.append(this.episodeCount);
        sb.append(", contentType=");
        sb.append(this.contentType);
        sb.append(", seriesContentType=");
        sb.append(this.seriesContentType);
        sb.append(", videoPlatform=");
        sb.append(this.videoPlatform);
        sb.append(", resumedFromWatch=");
        sb.append(this.resumedFromWatch);
        sb.append(", recommendationGroupId=");
        return RegexUtils.appendEnd(sb, this.recommendationGroupId, ")");
    }
}
