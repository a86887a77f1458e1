/* Stand-in for kotlin.jvm.functions.Function1 under the renamed name app.function.ResultCallback. X1.l_2 (R8's name for the same type) extends it,
   so the code's X1.l_2 values fit where this name is expected. */
package app.function;

public interface ResultCallback extends kotlin.jvm.functions.Function1 {
    // Implementations override one of these names; each default hands on to the next, round to the first,
    // so a call under any name reaches the one implemented.
    default Object apply(Object value) {
        return load(value);
    }

    default Object load(Object value) {
        return onResult(value);
    }

    default Object onResult(Object value) {
        return invoke(value);
    }

    @Override
    default Object invoke(Object value) {
        return apply(value);
    }
}
