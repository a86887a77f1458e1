/* Stand-in for kotlin.jvm.functions.Function2 under the renamed name functions.Function2: an X1.p_2 whose implementations call it invoke. */
package functions;

public interface Function2 extends X1.p_2 {
    // Implementations override one of these names; each default hands on to the other, so a call under either name
    // reaches the one implemented.
    @Override
    default Object d(Object first, Object second) {
        return invoke(first, second);
    }

    @Override
    default Object invoke(Object first, Object second) {
        return d(first, second);
    }
}
