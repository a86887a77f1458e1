/* Stand-in under R8's renamed name E2.g_2 for two merged helpers: jsoup's Validate.isTrue (q, r; hands on to jsoup) and
   kotlin-stdlib's getProgressionLastElement (n; hands on to kotlin-stdlib). */
package E2;

import kotlin.ranges.IntProgression;
import org.jsoup.helper.Validate;

public final class g_2 {
    private g_2() {}

    // getProgressionLastElement(start, end, step): the last element a progression with this step reaches.
    public static int n(int start, int end, int step) {
        if (step > 0 ? start > end : start < end) return end;
        return IntProgression.Companion.fromClosedRange(start, end, step).getLast();
    }

    // Validate.isTrue(condition, message)
    public static void q(String message, boolean condition) {
        Validate.isTrue(condition, message);
    }

    // Validate.isTrue(condition)
    public static void r(boolean condition) {
        Validate.isTrue(condition);
    }
}
