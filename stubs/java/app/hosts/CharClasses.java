/* Stand-in for kotlin.text.CharsKt.isWhitespace under the renamed name app.hosts.CharClasses: hands on to kotlin-stdlib. */
package app.hosts;

import kotlin.text.CharsKt;

public final class CharClasses {
    private CharClasses() {}

    public static boolean isWhitespace(char c) {
        return CharsKt.isWhitespace(c);
    }
}
