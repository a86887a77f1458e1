/* Stand-in for Okio's ByteString under the code's name app.bytes.TrieKey: hands on to okio.ByteString; trie.TrieKey extends it. */
package app.bytes;

public class TrieKey {
    public static final TrieKey EMPTY = new TrieKey(new byte[0]);

    public final okio.ByteString bytes;

    /** Copies data, as ByteString.of does. */
    public TrieKey(byte[] data) {
        this.bytes = okio.ByteString.of(data, 0, data.length);
    }

    public final int size() {
        return bytes.size();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TrieKey && ((TrieKey) other).bytes.equals(bytes);
    }

    @Override
    public int hashCode() {
        return bytes.hashCode();
    }

    @Override
    public String toString() {
        return bytes.toString();
    }
}
