/* Stand-in for kotlin.jvm.functions.Function0 under the renamed name app.callbacks.Action. X1.a_2 (R8's name for the same type) extends it,
   so the code's X1.a_2 values fit where this name is expected. */
package app.callbacks;

public interface Action extends kotlin.jvm.functions.Function0 {
    // Implementations override one of these names; each default hands on to the next, round to the first,
    // so a call under any name reaches the one implemented.
    default Object call() {
        return invoke();
    }

    @Override
    default Object invoke() {
        return call();
    }
}
