/* Stand-in for kotlin.jvm.functions.Function0 under a second renamed name X1.Function0: the same type as X1.a_2. */
package X1;

public interface Function0 extends a_2 {
}
