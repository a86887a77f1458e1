/*
 * Value pair of a media state and an autoplay flag. Equality compares both fields, and hashCode
 * combines media's hash times 31 with autoplay's hash, so equal values hash alike.
 */
package app.ui;

public final class ReturnedRecommendation {
    public final MediaState media;
    public final boolean autoplay;

    public ReturnedRecommendation(MediaState mediaState, boolean z) {
        this.media = mediaState;
        this.autoplay = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReturnedRecommendation)) {
            return false;
        }
        ReturnedRecommendation returnedRecommendation = (ReturnedRecommendation) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.media, returnedRecommendation.media)) {
            return false;
        }
        return this.autoplay == returnedRecommendation.autoplay;
    }

    @Override
    public final int hashCode() {
        // media.hashCode is called directly, so this requires a non-null media, while equals
        // tolerates null.
        return Boolean.hashCode(this.autoplay) + (this.media.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ReturnedRecommendation(media=" + this.media + ", autoplay=" + this.autoplay + ")";
    }
}
