/* Stand-in under the renamed name M0.a_2 for R8's outlined hashCode and string-template helpers (no library class): app.common.RegexUtils does the work. */
package M0;

public class a_2 extends app.common.RegexUtils {
    protected a_2() {}

    public static int a(int value, int acc, int multiplier) {
        return hashInt(value, acc, multiplier);
    }

    public static int d(Object value, int acc, int multiplier) {
        return hashString(value, acc, multiplier);
    }

    public static int c(int acc, int multiplier, long value) {
        return hashLong(acc, multiplier, value);
    }

    public static String e(int number, String prefix, String suffix) {
        return wrapNumber(number, prefix, suffix);
    }
}
