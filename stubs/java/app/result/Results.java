/* Stand-in for kotlin.Result's exceptionOrNull under the renamed name app.result.Results. */
package app.result;

public final class Results {
    private Results() {}

    public static Throwable exceptionOrNull(Object result) {
        return K1.c_2.a(result);
    }
}
