/* Stand-in for OkHttp's TlsVersion constants under the code's name http.TlsVersion (what app.support.CommonUtils.parseTlsVersion returns; a tls.TlsVersion too). */
package http;

public final class TlsVersion extends tls.TlsVersion {
    public static final TlsVersion TLS_1_3 = new TlsVersion("TLSv1.3");
    public static final TlsVersion TLS_1_2 = new TlsVersion("TLSv1.2");
    public static final TlsVersion TLS_1_1 = new TlsVersion("TLSv1.1");
    public static final TlsVersion TLS_1_0 = new TlsVersion("TLSv1");
    public static final TlsVersion SSL_3_0 = new TlsVersion("SSLv3");

    private TlsVersion(String javaName) {
        super(javaName);
    }
}
