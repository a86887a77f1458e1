/* Stand-in for kotlin.jvm.functions.Function1 under R8's renamed name X1.l_2 (invoke is called b): the same type as X1.Function1,
   which it extends, so it fits wherever the code expects X1.Function1 or one of the readable aliases. */
package X1;

public interface l_2 extends Function1 {
}
