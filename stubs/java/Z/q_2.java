/* Stand-in for androidx.media3.extractor.ExtractorOutput under R8's renamed names: l track, c endTracks, k seekMap. */
package Z;

public interface q_2 {
    G_2 l(int id, int type);

    void c();

    void k(A_2 seekMap);
}
