/* Stand-in for IMA's AdError under R8's renamed name W0.b_2: type (1 load, 2 play), error code, message, cause. */
package W0;

public final class b_2 extends Exception {
    public final int b;

    public b_2(int type, int code, String message, Throwable cause) {
        super(message, cause);
        this.b = code;
    }
}
