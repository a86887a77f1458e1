/* Stand-in for kotlin.jvm.functions.Function1 under the renamed name callbacks.ResultCallback: a X1.l_2 whose implementations name the call differently. */
package callbacks;

public interface ResultCallback extends X1.l_2 {
    // Implementations override one of these names; each default hands on to the next, round to the first,
    // so a call under any name reaches the one implemented.
    default Object b(Object value) {
        return onResult(value);
    }

    default Object onResult(Object value) {
        return invoke(value);
    }

    default Object invoke(Object value) {
        return b(value);
    }
}
