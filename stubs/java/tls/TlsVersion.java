/* Stand-in for OkHttp's TlsVersion under the code's name tls.TlsVersion: a version by its Java name, handed on to okhttp3.TlsVersion; http.TlsVersion extends it with the constants. */
package tls;

public class TlsVersion {
    public final String javaName;

    protected TlsVersion(String javaName) {
        this.javaName = javaName;
    }

    @Override
    public String toString() {
        return javaName;
    }
}
