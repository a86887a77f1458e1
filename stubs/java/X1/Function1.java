/* Stand-in for kotlin.jvm.functions.Function1 under the renamed name X1.Function1 (invoke is called b). It extends every readable
   alias of the same type, so its values fit wherever the code expects one of those names; every name hands on to b. */
package X1;

public interface Function1 extends kotlin.jvm.functions.Function1<Object, Object>, app.callback.ResultCallback, app.callbacks.ResultCallback, app.function.ResultCallback, app.task.ResultCallback, callbacks.ResultCallback, functions.ResultCallback {
    Object b(Object value);

    default Object accept(Object value) {
        return b(value);
    }

    @Override
    default Object apply(Object value) {
        return b(value);
    }

    default Object handleResult(Object value) {
        return b(value);
    }

    @Override
    default Object invoke(Object value) {
        return b(value);
    }

    @Override
    default Object load(Object value) {
        return b(value);
    }

    @Override
    default Object onResult(Object value) {
        return b(value);
    }

    @Override
    default Object parse(Object value) {
        return b(value);
    }
}
