/* Stand-in for androidx.media3.extractor.ts.SectionPayloadReader under R8's renamed names: c consumes a section. (Its b(TimestampAdjuster, ExtractorOutput, TrackIdGenerator) needs G0.K_2, which is not a media family name here.) */
package w0;

public interface d_2 {
    void c(H.y_2 data);
}
