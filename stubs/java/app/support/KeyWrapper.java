/* Stand-in for the properties record BouncyCastle's SM3Digest builds in its constructor for the registrar's
   constraint check, under R8's merged name (kind 15); SharedUtils.computeDigest builds and drops it, and no
   constraint applies here, so it only holds what it was given. */
package app.support;

public final class KeyWrapper {
    public KeyWrapper(int kind, byte[] subject) {
    }
}
