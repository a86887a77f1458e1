/* Stand-in for kotlin.text.Charsets under R8's renamed name e2.a_2 (UTF_8 is a). */
package e2;

import java.nio.charset.Charset;
import kotlin.text.Charsets;

public final class a_2 {
    private a_2() {}

    public static final Charset a = Charsets.UTF_8;
}
