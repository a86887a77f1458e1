/* Stand-in for androidx.media3.common.MimeTypes under R8's renamed name: m normalizes a mime type. */
package E;

import java.util.Locale;

public final class K_2 {
    private K_2() {
    }

    /** normalizeMimeType(mimeType): lower case, with the legacy aliases media3 maps. */
    public static String m(String mimeType) {
        if (mimeType == null) {
            return null;
        }
        String normalized = mimeType.trim().toLowerCase(Locale.ROOT);
        switch (normalized) {
            case "audio/x-flac":
                return "audio/flac";
            case "audio/mp3":
                return "audio/mpeg";
            case "audio/x-wav":
                return "audio/wav";
            default:
                return normalized;
        }
    }
}
