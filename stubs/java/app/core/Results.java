/* Stand-in for kotlin.Result's exceptionOrNull under the renamed name app.core.Results. app.lang.Results extends it. */
package app.core;

public class Results {
    protected Results() {}

    public static Throwable exceptionOrNull(Object result) {
        return K1.c_2.a(result);
    }

    // The same call under the name some callers use.
    public static Throwable exceptionOf(Object result) {
        return exceptionOrNull(result);
    }
}
