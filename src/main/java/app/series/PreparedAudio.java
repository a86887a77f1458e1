package app.series;

import java.util.List;

/**
 * What a stream needs before it can be played in the clear: the rewritten file header (the same
 * length as the original, written over the stream's first bytes) and the encrypted ranges of every
 * sample, ordered by position.
 */
public final class PreparedAudio {
    public final byte[] header;
    public final List<EncryptedSample> samples;

    public PreparedAudio(byte[] header, List<EncryptedSample> samples) {
        this.header = header;
        this.samples = samples;
    }
}
