/* Stand-in for kotlin.jvm.functions.Function0 under R8's renamed name X1.a_2 (invoke is called a): the same type as X1.Function0,
   which it extends, so it fits wherever the code expects X1.Function0 or one of the readable aliases. */
package X1;

public interface a_2 extends Function0 {
}
