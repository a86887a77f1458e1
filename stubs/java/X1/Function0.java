/* Stand-in for kotlin.jvm.functions.Function0 under the renamed name X1.Function0. It extends every readable alias of the same type,
   so its values fit, and pass casts, wherever the code expects one of those names. The Kotlin
   function types are raw here, as in kotlin-stdlib's FunctionReference, which the code's function references extend too. */
package X1;

public interface Function0 extends kotlin.jvm.functions.Function0, app.callback.Action, app.callbacks.Action, app.func.Action, app.function.Action, app.functions.Action, app.task.Action, callbacks.Action, functions.Action, functions.ValueProvider {
    // Implementations override one of these names (a is R8's); each default hands on to the next, round to the
    // first, so a call under any name reaches the one implemented.
    default Object a() {
        return call();
    }

    @Override
    default Object call() {
        return create();
    }

    @Override
    default Object create() {
        return current();
    }

    @Override
    default Object current() {
        return execute();
    }

    @Override
    default Object execute() {
        return get();
    }

    @Override
    default Object get() {
        return invoke();
    }

    @Override
    default Object invoke() {
        return run();
    }

    @Override
    default Object run() {
        return a();
    }
}
