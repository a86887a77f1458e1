/* Stand-in for androidx.media3.extractor.ts.SectionPayloadReader under R8's renamed names: b(TimestampAdjuster, ExtractorOutput,
   TrackIdGenerator) initialises, c consumes a section. */
package w0;

public interface d_2 {
    void b(H.E_2 adjuster, Z.q_2 output, G0.K_2 idGenerator);

    void c(H.y_2 data);
}
