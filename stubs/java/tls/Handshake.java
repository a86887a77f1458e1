/* Stand-in for OkHttp's Handshake under the code's name tls.Handshake: the TLS version, cipher suite and certificates of a session (helpers.SharedUtils.handshakeOf builds it). */
package tls;

import java.util.List;

public final class Handshake {
    public final TlsVersion tlsVersion;
    public final CipherSuite cipherSuite;

    public Handshake(TlsVersion tlsVersion, CipherSuite cipherSuite, List localCertificates, CertificateChain peerCertificates) {
        this.tlsVersion = tlsVersion;
        this.cipherSuite = cipherSuite;
    }

    @Override
    public String toString() {
        return "Handshake{tlsVersion=" + tlsVersion + " cipherSuite=" + cipherSuite + "}";
    }
}
