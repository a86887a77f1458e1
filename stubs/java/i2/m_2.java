/* Stand-in for OkHttp's Headers under R8's name i2.m_2: the class every headers builder makes, so one headers value passes as net.Headers too. */
package i2;

public final class m_2 extends net.Headers {
    public m_2(String[] namesAndValues) {
        super(namesAndValues);
    }

    public m_2(okhttp3.Headers okHttp) {
        super(okHttp);
    }
}
