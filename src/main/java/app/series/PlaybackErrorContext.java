/*
 * An immutable snapshot of where a playback error happened: the screen and stage, the error code,
 * the used and requested quality, the series and video ids, the episode, the position and
 * duration, and the video info. PlaybackErrorReport.toJson reads these fields one by one into a
 * nested JSON context object. The class is compared, hashed and printed over all eleven fields.
 */
package app.series;

import kotlin.jvm.internal.Intrinsics;

public final class PlaybackErrorContext {
    public final String screen;
    public final String stage;
    public final int errorCode;
    /**
     * quality and requestedQuality are kept apart so the report can show both the quality that was
     * asked for and the quality actually in use.
     */
    public final int quality;
    public final int requestedQuality;
    public final String seriesId;
    public final String videoId;
    public final int episodeNumber;
    public final long positionMs;
    public final long durationMs;
    /**
     * PlaybackErrorReport.toJson writes this as a nested "video" object with decoderName,
     * mimeType, codecs, width, height and frameRate.
     */
    public final VideoInfo video;

    /**
     * No argument is checked here, yet hashCode calls hashCode() on screen, stage, seriesId,
     * videoId and video, so all five must be non-null for hashing.
     */
    public PlaybackErrorContext(
        String screen,
        String stage,
        int errorCode,
        int quality,
        int requestedQuality,
        String seriesId,
        String videoId,
        int episodeNumber,
        long positionMs,
        long durationMs,
        VideoInfo video
    ) {
        this.screen = screen;
        this.stage = stage;
        this.errorCode = errorCode;
        this.quality = quality;
        this.requestedQuality = requestedQuality;
        this.seriesId = seriesId;
        this.videoId = videoId;
        this.episodeNumber = episodeNumber;
        this.positionMs = positionMs;
        this.durationMs = durationMs;
        this.video = video;
    }

    @Override public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PlaybackErrorContext)) return false;
        PlaybackErrorContext rhs = (PlaybackErrorContext) other;
        return Intrinsics.areEqual(screen, rhs.screen)
            && Intrinsics.areEqual(stage, rhs.stage)
            && errorCode == rhs.errorCode
            && quality == rhs.quality
            && requestedQuality == rhs.requestedQuality
            && Intrinsics.areEqual(seriesId, rhs.seriesId)
            && Intrinsics.areEqual(videoId, rhs.videoId)
            && episodeNumber == rhs.episodeNumber
            && positionMs == rhs.positionMs
            && durationMs == rhs.durationMs
            && Intrinsics.areEqual(video, rhs.video);
    }

    @Override public int hashCode() {
        int result = screen.hashCode();
        result = 31 * result + stage.hashCode();
        // The int fields are added directly, which gives the same value as Integer.hashCode.
        result = 31 * result + errorCode;
        result = 31 * result + quality;
        result = 31 * result + requestedQuality;
        result = 31 * result + seriesId.hashCode();
        result = 31 * result + videoId.hashCode();
        result = 31 * result + episodeNumber;
        // The longs are boxed so that Long.hashCode folds their high and low halves.
        result = 31 * result + ((Long) positionMs).hashCode();
        result = 31 * result + ((Long) durationMs).hashCode();
        result = 31 * result + video.hashCode();
        return result;
    }

    /**
     * The video part is printed through the video's own toString.
     */
    @Override public String toString() {
        return "PlaybackErrorContext(screen=" + screen
            + ", stage=" + stage
            + ", errorCode=" + errorCode
            + ", quality=" + quality
            + ", requestedQuality=" + requestedQuality
            + ", seriesId=" + seriesId
            + ", videoId=" + videoId
            + ", episodeNumber=" + episodeNumber
            + ", positionMs=" + positionMs
            + ", durationMs=" + durationMs
            + ", video=" + video
            + ')';
    }
}
