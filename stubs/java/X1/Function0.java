/* Stand-in for kotlin.jvm.functions.Function0 under the renamed name X1.Function0 (invoke is called a). It extends every readable
   alias of the same type, so its values fit wherever the code expects one of those names; every name hands on to a. */
package X1;

public interface Function0 extends kotlin.jvm.functions.Function0<Object>, app.callback.Action, app.callbacks.Action, app.func.Action, app.functions.Action, app.task.Action, callbacks.Action, functions.Action, functions.ValueProvider {
    Object a();

    @Override
    default Object call() {
        return a();
    }

    @Override
    default Object create() {
        return a();
    }

    @Override
    default Object current() {
        return a();
    }

    @Override
    default Object execute() {
        return a();
    }

    @Override
    default Object get() {
        return a();
    }

    @Override
    default Object invoke() {
        return a();
    }

    @Override
    default Object run() {
        return a();
    }
}
