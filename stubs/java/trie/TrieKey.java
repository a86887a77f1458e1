/* Stand-in for Okio's ByteString (as the public-suffix trie writer reads keys) under the code's name trie.TrieKey. */
package trie;

public final class TrieKey extends app.bytes.TrieKey {
    public TrieKey(byte[] data) {
        super(data);
    }

    public byte byteAt(int index) {
        return bytes.getByte(index);
    }

    public int length() {
        return size();
    }
}
