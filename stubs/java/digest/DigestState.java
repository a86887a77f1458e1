/* Stand-in for the inner state of BouncyCastle's SM3Digest under R8's renamed name. The caller (an inlined
   update/doFinal) feeds words and pads the message itself, so this class keeps the chaining value, the word
   block and the 4-byte word buffer and runs the SM3 compression function. BouncyCastle has no public call for
   one compression step, so it is done here, to GB/T 32905; crypto.Sm3Digest hands whole messages to BouncyCastle. */
package digest;

import setup.Setup;

public final class DigestState {
    private static final int[] IV = {
        0x7380166F, 0x4914B2B9, 0x172442D7, 0xDA8A0600, 0xA96F30BC, 0x163138AA, 0xE38DEE4D, 0xB0FB0E4E,
    };

    // Chaining value V (eight words).
    public int[] hashState = new int[8];
    // The 16 message words of the block being filled, and how many are filled.
    public int[] words = new int[16];
    public int wordPos;
    // The expanded message W0..W67.
    public int[] schedule = new int[68];
    // Bytes waiting to make a whole word.
    public final byte[] buffer = new byte[4];
    public int bufferPos;
    // Message bytes taken so far.
    public long totalLength;

    // The current chaining value, big-endian (32 bytes).
    public byte[] getKeyBytes() {
        byte[] out = new byte[32];
        for (int i = 0; i < 8; i++) {
            int word = hashState[i];
            out[i * 4] = (byte) (word >>> 24);
            out[i * 4 + 1] = (byte) (word >>> 16);
            out[i * 4 + 2] = (byte) (word >>> 8);
            out[i * 4 + 3] = (byte) word;
        }
        return out;
    }

    public void reset() {
        System.arraycopy(IV, 0, hashState, 0, 8);
        java.util.Arrays.fill(words, 0);
        java.util.Arrays.fill(buffer, (byte) 0);
        wordPos = 0;
        bufferPos = 0;
        totalLength = 0;
    }

    // Takes one big-endian word from in at offset; a full block is compressed.
    public void processBlock(int offset, byte[] in) {
        words[wordPos++] = (in[offset] & 0xFF) << 24 | (in[offset + 1] & 0xFF) << 16
                | (in[offset + 2] & 0xFF) << 8 | (in[offset + 3] & 0xFF);
        if (wordPos >= 16) {
            compress();
        }
    }

    // Takes one byte; four make a word.
    public void updateByte(byte value) {
        buffer[bufferPos++] = value;
        if (bufferPos == buffer.length) {
            processBlock(0, buffer);
            bufferPos = 0;
        }
        totalLength++;
    }

    // The SM3 compression function over the 16 words, into the chaining value.
    public void compress() {
        int[] w = schedule;
        System.arraycopy(words, 0, w, 0, 16);
        for (int j = 16; j < 68; j++) {
            int x = w[j - 16] ^ w[j - 9] ^ Integer.rotateLeft(w[j - 3], 15);
            w[j] = p1(x) ^ Integer.rotateLeft(w[j - 13], 7) ^ w[j - 6];
        }
        int a = hashState[0];
        int b = hashState[1];
        int c = hashState[2];
        int d = hashState[3];
        int e = hashState[4];
        int f = hashState[5];
        int g = hashState[6];
        int h = hashState[7];
        for (int j = 0; j < 64; j++) {
            int a12 = Integer.rotateLeft(a, 12);
            int ss1 = Integer.rotateLeft(a12 + e + Setup.T[j], 7);
            int ss2 = ss1 ^ a12;
            int ff = j < 16 ? a ^ b ^ c : (a & b) | (a & c) | (b & c);
            int gg = j < 16 ? e ^ f ^ g : (e & f) | (~e & g);
            int tt1 = ff + d + ss2 + (w[j] ^ w[j + 4]);
            int tt2 = gg + h + ss1 + w[j];
            d = c;
            c = Integer.rotateLeft(b, 9);
            b = a;
            a = tt1;
            h = g;
            g = Integer.rotateLeft(f, 19);
            f = e;
            e = p0(tt2);
        }
        hashState[0] ^= a;
        hashState[1] ^= b;
        hashState[2] ^= c;
        hashState[3] ^= d;
        hashState[4] ^= e;
        hashState[5] ^= f;
        hashState[6] ^= g;
        hashState[7] ^= h;
        wordPos = 0;
    }

    private static int p0(int x) {
        return x ^ Integer.rotateLeft(x, 9) ^ Integer.rotateLeft(x, 17);
    }

    private static int p1(int x) {
        return x ^ Integer.rotateLeft(x, 15) ^ Integer.rotateLeft(x, 23);
    }
}
