/* Stand-in for kotlin.jvm.functions.Function0 under the renamed name callbacks.Action: a X1.a_2 whose implementations name the call differently. */
package callbacks;

public interface Action extends X1.a_2 {
    // Implementations override one of these names; each default hands on to the next, round to the first,
    // so a call under any name reaches the one implemented.
    default Object a() {
        return run();
    }

    default Object run() {
        return invoke();
    }

    default Object invoke() {
        return a();
    }
}
