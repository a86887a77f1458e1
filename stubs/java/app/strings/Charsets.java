/* Stand-in for kotlin.text.Charsets under the renamed name app.strings.Charsets. */
package app.strings;

import java.nio.charset.Charset;

public final class Charsets {
    private Charsets() {}

    public static final Charset UTF_8 = kotlin.text.Charsets.UTF_8;
}
