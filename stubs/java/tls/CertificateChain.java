/* Stand-in for the peer-certificate list OkHttp's Handshake keeps, under the code's name tls.CertificateChain. */
package tls;

import java.util.List;

public final class CertificateChain {
    public CertificateChain(List certificates) {
    }
}
