/* Stand-in for kotlin.jvm.functions.Function1 under the renamed name X1.Function1. It extends every readable alias of the same type,
   so its values fit, and pass casts, wherever the code expects one of those names. The Kotlin
   function types are raw here, as in kotlin-stdlib's FunctionReference, which the code's function references extend too. */
package X1;

public interface Function1 extends kotlin.jvm.functions.Function1, app.callback.ResultCallback, app.callbacks.ResultCallback, app.function.ResultCallback, app.functions.ResultCallback, app.task.ResultCallback, callbacks.ResultCallback, functions.ResultCallback {
    // Implementations override one of these names (b is R8's); each default hands on to the next, round to the
    // first, so a call under any name reaches the one implemented.
    default Object b(Object value) {
        return accept(value);
    }

    @Override
    default Object accept(Object value) {
        return apply(value);
    }

    @Override
    default Object apply(Object value) {
        return handleResult(value);
    }

    @Override
    default Object handleResult(Object value) {
        return invoke(value);
    }

    @Override
    default Object invoke(Object value) {
        return load(value);
    }

    @Override
    default Object load(Object value) {
        return onResult(value);
    }

    @Override
    default Object onResult(Object value) {
        return parse(value);
    }

    @Override
    default Object parse(Object value) {
        return b(value);
    }
}
