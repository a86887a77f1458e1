/* Stand-in for a media3 TS reader interface (SectionPayloadReader) under R8's name G0.C_2, which SeriesAdapter implements. Its init method takes media3 types of the media family (H.E_2, Z.q_2), so it is left a marker here; SeriesAdapter's b(H.E_2, Z.q_2, K_2) stands on its own. */
package G0;

public interface C_2 {
}
