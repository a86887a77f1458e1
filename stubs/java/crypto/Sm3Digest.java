/* Stand-in for the renamed SM3 digest: hands on to BouncyCastle's SM3Digest. */
package crypto;

import org.bouncycastle.crypto.digests.SM3Digest;

public final class Sm3Digest {
    private final SM3Digest digest = new SM3Digest();

    public void update(byte[] input, int offset, int length) {
        digest.update(input, offset, length);
    }

    /** Writes the 32-byte digest into out at offset and resets. */
    public int doFinal(int offset, byte[] out) {
        return digest.doFinal(out, offset);
    }
}
