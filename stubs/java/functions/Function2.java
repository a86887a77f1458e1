/* Stand-in for kotlin.jvm.functions.Function2 under the renamed name functions.Function2: a X1.p_2 whose implementations name the call differently. */
package functions;

public interface Function2 extends X1.p_2 {
    // Implementations override one of these names; each default hands on to the next, round to the first,
    // so a call under any name reaches the one implemented.
    default Object d(Object first, Object second) {
        return invoke(first, second);
    }

    default Object invoke(Object first, Object second) {
        return d(first, second);
    }
}
