/* Stand-in for kotlin.text.Charsets under the renamed name app.text.TextCharsets (DEFAULT is UTF_8, Kotlin's default charset). */
package app.text;

import java.nio.charset.Charset;

public final class TextCharsets {
    private TextCharsets() {}

    public static final Charset DEFAULT = kotlin.text.Charsets.UTF_8;
}
