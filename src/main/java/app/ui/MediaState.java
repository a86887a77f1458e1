/*
 * Groups an ExoPlayer with the ResultHandle, optional SeriesDetail, video id and PlayerOverlayView
 * it belongs to. It gives field-by-field equality, hashing and a readable string in the manner of
 * a Kotlin data class.
 */
package app.ui;

import androidx.media3.exoplayer.ExoPlayer;

import app.series.ResultHandle;
import app.series.SeriesDetail;
import app.util.RegexUtils;

public final class MediaState {
    public final SeriesDetail detail;
    public final PlayerOverlayView host;
    public final ExoPlayer player;
    public final ResultHandle remote;
    public final String videoId;

    public MediaState(ExoPlayer exoPlayer, ResultHandle resultHandle, SeriesDetail seriesDetail, String str, PlayerOverlayView overlayView) {
        this.player = exoPlayer;
        this.remote = resultHandle;
        this.detail = seriesDetail;
        this.videoId = str;
        this.host = overlayView;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof MediaState) {
            MediaState mediaState = (MediaState) obj;
            // Intrinsics.areEqual compares with equals and treats two nulls as equal, so a null
            // detail matches only another null detail.
            if (kotlin.jvm.internal.Intrinsics.areEqual(this.player, mediaState.player) && kotlin.jvm.internal.Intrinsics.areEqual(this.remote, mediaState.remote) && kotlin.jvm.internal.Intrinsics.areEqual(this.detail, mediaState.detail) && kotlin.jvm.internal.Intrinsics.areEqual(this.videoId, mediaState.videoId) && kotlin.jvm.internal.Intrinsics.areEqual(this.host, mediaState.host)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in constructor order with multiplier 31. detail may be null and then
        // counts as 0, but player, remote, videoId and host are dereferenced directly, so they
        // must be non-null.
        int hashCode = (this.remote.hashCode() + (this.player.hashCode() * 31)) * 31;
        SeriesDetail seriesDetail = this.detail;
        // RegexUtils.combineHash receives videoId, the running hash and 31, and host's hash is
        // added last.
        return this.host.hashCode() + RegexUtils.combineHash(this.videoId, (hashCode + (seriesDetail == null ? 0 : seriesDetail.hashCode())) * 31, 31);
    }

    @Override
    public final String toString() {
        return "Media(player=" + this.player + ", remote=" + this.remote + ", detail=" + this.detail + ", videoId=" + this.videoId + ", host=" + this.host + ")";
    }
}
