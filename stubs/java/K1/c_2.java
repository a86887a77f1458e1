/* Stand-in for kotlin.Result's exceptionOrNull under R8's renamed name K1.c_2. */
package K1;

public final class c_2 {
    private c_2() {}

    // exceptionOrNull: the failure's exception, or null for a success value.
    public static Throwable a(Object result) {
        if (result instanceof b_2) return ((b_2) result).g;
        if (result instanceof kotlin.Result.Failure) return ((kotlin.Result.Failure) result).exception;
        return null;
    }
}
