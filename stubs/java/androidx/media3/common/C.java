/* Stand-in for androidx.media3.common.C: the constants the app names. */
package androidx.media3.common;

public final class C {
    public static final int AUDIO_CONTENT_TYPE_MOVIE = 3;
    public static final int TRACK_TYPE_VIDEO = 2;

    private C() {
    }
}
