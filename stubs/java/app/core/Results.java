/* Stand-in for kotlin.Result's exceptionOrNull under the renamed name app.core.Results. */
package app.core;

public final class Results {
    private Results() {}

    public static Throwable exceptionOrNull(Object result) {
        return K1.c_2.a(result);
    }

    // The same call under the name some callers use.
    public static Throwable exceptionOf(Object result) {
        return K1.c_2.a(result);
    }
}
