/* Stand-in under the renamed name app.util.Texts for R8's outlined hashCode/toString/string-template helpers and kotlin.text.Regex matching (no library class; small jobs done here). */
package app.util;

public final class Texts {
    private Texts() {}

    // prefix + number + suffix, outlined by R8.
    public static String surround(int number, String prefix, String suffix) {
        return prefix + number + suffix;
    }
}
