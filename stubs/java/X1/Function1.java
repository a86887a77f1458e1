/* Stand-in for kotlin.jvm.functions.Function1 under a second renamed name X1.Function1: the same type as X1.l_2. */
package X1;

public interface Function1 extends l_2 {
}
