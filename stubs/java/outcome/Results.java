/* Stand-in for kotlin.Result's exceptionOrNull under the renamed name outcome.Results. */
package outcome;

public final class Results {
    private Results() {}

    public static Throwable exceptionOrNull(Object result) {
        return K1.c_2.a(result);
    }
}
