/* Stand-in for kotlin.Result's exceptionOrNull under a second renamed name K1.Result. */
package K1;

public final class Result {
    private Result() {}

    public static Throwable a(Object result) {
        return c_2.a(result);
    }
}
