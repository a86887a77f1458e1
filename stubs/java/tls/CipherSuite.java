/* Stand-in for OkHttp's CipherSuite under the code's name tls.CipherSuite: lookup by Java name hands on to okhttp3.CipherSuite. */
package tls;

public final class CipherSuite {
    public static final Companion Companion = new Companion();

    public final okhttp3.CipherSuite okHttp;

    private CipherSuite(okhttp3.CipherSuite okHttp) {
        this.okHttp = okHttp;
    }

    @Override
    public String toString() {
        return okHttp.toString();
    }

    public static final class Companion {
        private Companion() {
        }

        public CipherSuite forJavaName(String javaName) {
            return new CipherSuite(okhttp3.CipherSuite.forJavaName(javaName));
        }
    }
}
