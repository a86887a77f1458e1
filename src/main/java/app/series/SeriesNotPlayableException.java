/*
 * IOException subtype that SeriesParser throws when playback is blocked.
 */
package app.series;

import java.io.IOException;

public final class SeriesNotPlayableException extends IOException {

    public SeriesNotPlayableException(String str) {
        super(str);
    }
}
