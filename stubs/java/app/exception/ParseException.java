/* Stand-in for a media3 extractor read failure under a readable alias (an IOException, as ExtractorInput.read throws). */
package app.exception;

import java.io.IOException;

public final class ParseException extends IOException {
}
