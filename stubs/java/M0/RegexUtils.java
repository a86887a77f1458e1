/* Stand-in under the renamed name M0.RegexUtils for R8's outlined hashCode helper (no library class): M0.a_2's d, whose work app.common.RegexUtils does. */
package M0;

public final class RegexUtils extends a_2 {
}
