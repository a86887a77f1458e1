package app.series;

/**
 * One encrypted byte range of the stream, [start, end) in stream positions. encryptedOffset is how
 * many protected bytes of the same sample come before it, so the AES-CTR counter continues across a
 * sample's protected ranges; iv is the sample's 16-byte initial counter.
 */
public final class EncryptedSample {
    public final long start;
    public final long end;
    public final long encryptedOffset;
    public final byte[] iv;

    public EncryptedSample(long start, long end, long encryptedOffset, byte[] iv) {
        if (start < 0 || end < start || encryptedOffset < 0 || iv.length != 16) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        this.start = start;
        this.end = end;
        this.encryptedOffset = encryptedOffset;
        this.iv = iv;
    }
}
