/* Stand-in for androidx.media3.extractor.text.SubtitleTranscodingTrackOutput under R8's renamed names: passes samples to the wrapped track; i marks the parsers to be reset. */
package w0;

public final class k_2 implements Z.G_2 {
    private final Z.G_2 delegate;
    public boolean i;

    public k_2(Z.G_2 delegate, h_2 parserFactory) {
        this.delegate = delegate;
    }

    @Override
    public void c(E.t_2 format) {
        delegate.c(format);
    }

    @Override
    public void d(H.y_2 data, int length, int sampleDataPart) {
        delegate.d(data, length, sampleDataPart);
    }

    @Override
    public void b(long timeUs, int flags, int size, int offset, Object cryptoData) {
        delegate.b(timeUs, flags, size, offset, cryptoData);
    }
}
