/* Stand-in for androidx.media3.extractor.TrackOutput under R8's renamed names: c format, d sample data, b sample metadata. */
package Z;

public interface G_2 {
    void c(E.t_2 format);

    void d(H.y_2 data, int length, int sampleDataPart);

    void b(long timeUs, int flags, int size, int offset, Object cryptoData);
}
