/*
 * Stand-in for androidx.webkit.WebMessageCompat under R8's renamed name G1.b_2: g is the payload type (0 string,
 * 1 array buffer), h the payload, f() the string data. R8 merged a Play services continuation into the same name:
 * the (int, Object) form ignores its arguments.
 */
package G1;

public final class b_2 {
    public int g;
    public Object h;

    public b_2() {
        this((String) null);
    }

    public b_2(String data) {
        this.g = 0;
        this.h = data;
    }

    public b_2(int code, Object builder) {
    }

    public String f() {
        if (g != 0) {
            throw new IllegalStateException("Wrong data accessor type detected. Expected a String payload");
        }
        return (String) h;
    }
}
