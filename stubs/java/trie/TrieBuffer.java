/* Stand-in for Okio's Buffer (as the public-suffix trie writer fills it) under the code's name trie.TrieBuffer: hands on to okio.Buffer; size follows every write. */
package trie;

public final class TrieBuffer {
    public final okio.Buffer buffer = new okio.Buffer();
    // Bytes written so far.
    public long size;

    /** Big-endian 4-byte int. */
    public TrieBuffer writeInt(int value) {
        buffer.writeInt(value);
        size = buffer.size();
        return this;
    }

    /** Moves all of source's bytes to the end of this buffer (writeAll). */
    public TrieBuffer append(TrieBuffer source) {
        buffer.write(source.buffer, source.buffer.size());
        size = buffer.size();
        source.size = 0L;
        return this;
    }
}
