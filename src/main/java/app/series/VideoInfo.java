/*
 * Immutable description of a video stream: decoder name, MIME type, codec string, width, height
 * and frame rate. It also holds shared patterns for identifiers, MIME types and codec lists.
 * withDecoderName copies an instance with only the decoder replaced, and equality, hashing and the
 * text form cover all six fields.
 */
package app.series;

import app.common.RegexUtils;
import app.text.TraceConfig;

public final class VideoInfo {
    public static final e2.e_2 idPattern = new e2.e_2("[A-Za-z0-9_.-]{1,160}");
    /**
     * The expression accepts video/ followed by 1 to 80 letters, digits or the characters . + _ -,
     * as in video/avc.
     */
    public static final TraceConfig mimeTypePattern = new TraceConfig("video/[A-Za-z0-9.+_-]{1,80}");
    /**
     * Allows 1 to 160 letters, digits, underscores, dots, spaces, commas, plus signs or hyphens,
     * as in "avc1.64001f, mp4a.40.2".
     */
    public static final TraceConfig codecsPattern = new TraceConfig("[A-Za-z0-9_. ,+\\-]{1,160}");
    // Read by callers only to make sure the class is initialised.
    public static final TraceConfig traceConfig = idPattern;
    public final String decoderName;
    public final String mimeType;
    public final String codecs;
    public final int width;
    public final int height;
    public final double frameRate;

    /**
     * Builds an instance with empty strings and zero width, height and frame rate.
     */
    public VideoInfo() {
        this("", "", "", 0, 0, 0.0d);
    }

    public VideoInfo(String decoderName, String mimeType, String codecs, int width, int height, double frameRate) {
        this.decoderName = decoderName;
        this.mimeType = mimeType;
        this.codecs = codecs;
        this.width = width;
        this.height = height;
        this.frameRate = frameRate;
    }

    /**
     * Reads the other five fields from v and builds a fresh object, leaving v untouched.
     * decoderName, and v's mimeType and codecs, must be non-null or the Kotlin check throws.
     */
    public static VideoInfo withDecoderName(VideoInfo v, String decoderName) {
        String mimeType = v.mimeType;
        String codecs = v.codecs;
        int width = v.width;
        int height = v.height;
        double frameRate = v.frameRate;
        v.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoderName, "decoderName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mimeType, "mimeType");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(codecs, "codecs");
        return new VideoInfo(decoderName, mimeType, codecs, width, height, frameRate);
    }

    /**
     * frameRate goes through Double.compare, so two NaN rates count as equal and 0.0 differs from
     * -0.0, matching Double.hashCode in hashCode.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoInfo)) {
            return false;
        }
        VideoInfo v = (VideoInfo) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.decoderName, v.decoderName)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.mimeType, v.mimeType)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.codecs, v.codecs)) {
            return false;
        }
        if (this.width != v.width) {
            return false;
        }
        if (this.height != v.height) {
            return false;
        }
        if (Double.compare(this.frameRate, v.frameRate) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(this.frameRate) + RegexUtils.hashInt(this.height, RegexUtils.hashInt(this.width, RegexUtils.hashString(this.codecs, RegexUtils.hashString(this.mimeType, this.decoderName.hashCode() * 31, 31), 31), 31), 31);
    }

    /**
     * The text form is labelled PlaybackVideoInfo, not with the class name.
     */
    @Override
    public final String toString() {
        StringBuilder k = RegexUtils.buildPrefix("PlaybackVideoInfo(decoderName=", this.decoderName, ", mimeType=", this.mimeType, ", codecs=");
        k.append(this.codecs);
        k.append(", width=");
        k.append(this.width);
        k.append(", height=");
        k.append(this.height);
        k.append(", frameRate=");
        k.append(this.frameRate);
        k.append(")");
        return k.toString();
    }
}
