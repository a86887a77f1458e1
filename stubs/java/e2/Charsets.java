/* Stand-in for kotlin.text.Charsets under the renamed name e2.Charsets. */
package e2;

import java.nio.charset.Charset;

public final class Charsets {
    private Charsets() {}

    public static final Charset UTF_8 = kotlin.text.Charsets.UTF_8;
}
